/*
 * Fills a RoomCreateEditFragment's injected fields from three Dagger providers. The constructor,
 * or the static create shortcut, only stores the providers. injectMembers then takes one value
 * from each provider. It passes the RealmManager to the base fragment's injector and sets
 * preferencesDao and imageLoader through the static inject methods. Those methods write the fields
 * directly, so the fields must stay visible from this package.
 */
package com.jalretia.chats.screens.roomcreateedit;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;
import com.jalretia.chats.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomCreateEditFragment_MembersInjector implements MembersInjector<RoomCreateEditFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RoomCreateEditFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RoomCreateEditFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RoomCreateEditFragment_MembersInjector(realmManagerProvider, preferencesDaoProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RoomCreateEditFragment instance) {
    // The base-class field is set before this class's own fields. Each get() asks its provider
    // again, so whether fragments share an instance depends on how each binding is scoped.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static so the field can be set on its own, without building a full injector; it only assigns
   * and does not check for null.
   */
  public static void injectPreferencesDao(RoomCreateEditFragment instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }

  public static void injectImageLoader(RoomCreateEditFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
