/*
 * Supplies XMPPConnectionProvider objects for Dagger from one PreferencesDao provider; get()
 * resolves that provider on each call and hands the DAO to the constructor through newInstance().
 */
package com.jalretia.chats.data.services.xmpp;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XMPPConnectionProvider_Factory implements Factory<XMPPConnectionProvider> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public XMPPConnectionProvider_Factory(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  // Builds a new XMPPConnectionProvider on every call, so this factory on its own never shares one
  // instance across callers.
  @Override
  public XMPPConnectionProvider get() {
    return newInstance(preferencesDaoProvider.get());
  }

  public static XMPPConnectionProvider_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new XMPPConnectionProvider_Factory(preferencesDaoProvider);
  }

  public static XMPPConnectionProvider newInstance(PreferencesDao preferencesDao) {
    return new XMPPConnectionProvider(preferencesDao);
  }
}
