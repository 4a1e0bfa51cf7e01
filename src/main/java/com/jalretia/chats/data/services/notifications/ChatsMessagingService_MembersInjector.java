/*
 * Fills the firebaseUtils field of a ChatsMessagingService that already exists, rather than
 * constructing one. On each call, injectMembers resolves a FirebaseUtils from the stored provider
 * and delegates to the static injectFirebaseUtils, which writes the field directly.
 */
package com.jalretia.chats.data.services.notifications;

import com.jalretia.chats.utils.FirebaseUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsMessagingService_MembersInjector implements MembersInjector<ChatsMessagingService> {
  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  public ChatsMessagingService_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider) {
    this.firebaseUtilsProvider = firebaseUtilsProvider;
  }

  public static MembersInjector<ChatsMessagingService> create(
      Provider<FirebaseUtils> firebaseUtilsProvider) {
    return new ChatsMessagingService_MembersInjector(firebaseUtilsProvider);
  }

  @Override
  public void injectMembers(ChatsMessagingService instance) {
    injectFirebaseUtils(instance, firebaseUtilsProvider.get());
  }

  public static void injectFirebaseUtils(ChatsMessagingService instance,
      FirebaseUtils firebaseUtils) {
    // Direct field assignment means firebaseUtils must stay visible to this package; making it
    // private would break this line.
    instance.firebaseUtils = firebaseUtils;
  }
}
