/*
 * Fills a RoomDetailsFragment's injected fields from three Dagger providers. The constructor and
 * the static create shortcut only store the providers. injectMembers takes one value from each
 * provider in turn: RealmManager goes through the base fragment's injector, then imageLoader and
 * preferencesDao are set by the static inject methods. Those methods assign the fields directly,
 * so the fields must stay reachable from this package.
 */
package com.jalretia.chats.screens.roomdetails;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;
import com.jalretia.chats.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomDetailsFragment_MembersInjector implements MembersInjector<RoomDetailsFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public RoomDetailsFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<RoomDetailsFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new RoomDetailsFragment_MembersInjector(realmManagerProvider, imageLoaderProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(RoomDetailsFragment instance) {
    // The base-class field is assigned before this class's own fields. Each get() asks the
    // provider again, so sharing across fragments depends on the binding's scope.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Static so one field can be set without an injector instance; it assigns as given, null
   * included.
   */
  public static void injectImageLoader(RoomDetailsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPreferencesDao(RoomDetailsFragment instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
