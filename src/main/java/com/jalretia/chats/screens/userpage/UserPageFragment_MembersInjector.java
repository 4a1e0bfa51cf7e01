/*
 * Fills a UserPageFragment's dependencies from three providers kept since construction. Each
 * injectMembers call pulls one value from every provider and writes it into the fragment. The
 * RealmManager goes through BaseViewBindingFragment_MembersInjector, while the ImageLoader and
 * PreferencesDao go through this class's static setters. Those setters assign the fragment's
 * fields directly, so the fields must stay visible within this package.
 */
package com.jalretia.chats.screens.userpage;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;
import com.jalretia.chats.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPageFragment_MembersInjector implements MembersInjector<UserPageFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public UserPageFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<UserPageFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new UserPageFragment_MembersInjector(realmManagerProvider, imageLoaderProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(UserPageFragment instance) {
    // The base-class field is set before the fragment's own two. Each call asks the providers
    // again, so a second injection stores whatever they return then.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Callable without an instance, letting other code set this one field alone.
   */
  public static void injectImageLoader(UserPageFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPreferencesDao(UserPageFragment instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
