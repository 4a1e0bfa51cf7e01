/*
 * Declares the hook Dagger uses to inject dependencies into an existing ChatsMessagingService.
 */
package com.jalretia.chats.data.services.notifications;

public interface ChatsMessagingService_GeneratedInjector {
  void injectChatsMessagingService(ChatsMessagingService chatsMessagingService);
}
