/*
 * Declares one method that fills the injected fields of an existing MessageCaption.
 */
package com.jalretia.chats.components;

public interface MessageCaption_GeneratedInjector {
  void injectMessageCaption(MessageCaption messageCaption);
}
