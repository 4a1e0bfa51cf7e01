/*
 * Creates a RealmManager for Dagger from a RealmConfiguration provider; get() resolves the
 * configuration, and newInstance passes it to the constructor.
 */
package com.jalretia.chats.data.local;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealmManager_Factory implements Factory<RealmManager> {
  private final Provider<RealmConfiguration> configurationProvider;

  public RealmManager_Factory(Provider<RealmConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RealmManager get() {
    // The configuration is fetched on every call, not when the factory is built, so each
    // RealmManager gets whatever the provider returns at that moment.
    return newInstance(configurationProvider.get());
  }

  public static RealmManager_Factory create(Provider<RealmConfiguration> configurationProvider) {
    return new RealmManager_Factory(configurationProvider);
  }

  public static RealmManager newInstance(RealmConfiguration configuration) {
    return new RealmManager(configuration);
  }
}
