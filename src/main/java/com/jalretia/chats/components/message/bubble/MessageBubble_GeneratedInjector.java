/*
 * Declares the single method through which a MessageBubble receives its injected fields.
 */
package com.jalretia.chats.components.message.bubble;

public interface MessageBubble_GeneratedInjector {
  void injectMessageBubble(MessageBubble messageBubble);
}
