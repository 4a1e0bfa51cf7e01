/*
 * Declares one method that fills the injected fields of an existing AvatarView.
 */
package com.jalretia.chats.components.chatsavatar;

public interface AvatarView_GeneratedInjector {
  void injectAvatarView(AvatarView avatarView);
}
