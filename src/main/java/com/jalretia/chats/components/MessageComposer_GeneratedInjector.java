/*
 * Declares one method that fills the injected fields of an existing MessageComposer.
 */
package com.jalretia.chats.components;

public interface MessageComposer_GeneratedInjector {
  void injectMessageComposer(MessageComposer messageComposer);
}
