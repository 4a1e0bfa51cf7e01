/*
 * Dagger factory that supplies FirebaseMessaging by calling the module's firebaseMessaging method
 * on each get, with no caching in this class; a null from the module fails in
 * checkNotNullFromProvides with a NullPointerException.
 */
package com.jalretia.chats.di.app;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_FirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  private final AppModule module;

  public AppModule_FirebaseMessagingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return firebaseMessaging(module);
  }

  public static AppModule_FirebaseMessagingFactory create(AppModule module) {
    return new AppModule_FirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging firebaseMessaging(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.firebaseMessaging());
  }
}
