/*
 * Injects the dependencies of the ChatsMessagingService subclass from a service component while
 * the service is being created. onCreate calls inject before the base onCreate, so the fields are
 * set before the messaging service runs its own setup. inject reaches the component through
 * componentManager, which builds it once under a lock.
 */
package com.jalretia.chats.data.services.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects ChatsMessagingService from the service component in onCreate, before the
 * service handles any message.
 */
public abstract class Hilt_ChatsMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later inject call does nothing.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the read outside the lock see a fully built
    // manager, and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatsMessagingService_GeneratedInjector) this.generatedComponent()).injectChatsMessagingService(UnsafeCasts.<ChatsMessagingService>unsafeCast(this));
    }
  }
}
