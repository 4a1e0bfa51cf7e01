/*
 * Interface with one method, implemented by SingletonC, so Dagger can inject ChatsApplication's
 * members.
 */
package com.jalretia.chats.application;

public interface ChatsApplication_GeneratedInjector {
  void injectChatsApplication(ChatsApplication chatsApplication);
}
