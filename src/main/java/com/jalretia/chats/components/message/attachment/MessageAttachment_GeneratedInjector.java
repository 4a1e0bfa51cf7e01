/*
 * Declares one method that fills the injected fields of an existing MessageAttachment.
 */
package com.jalretia.chats.components.message.attachment;

public interface MessageAttachment_GeneratedInjector {
  void injectMessageAttachment(MessageAttachment messageAttachment);
}
