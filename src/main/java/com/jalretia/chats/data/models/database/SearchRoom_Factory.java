/*
 * Builds SearchRoom objects for Dagger from six providers: a RoomDao, four strings and a Boolean
 * flag. The constructor and create only store the providers, and nothing is fetched until get. get
 * pulls one value from each provider and hands them to newInstance, so every get call yields a
 * fresh SearchRoom built from whatever the providers return at that moment.
 */
package com.jalretia.chats.data.models.database;

import com.jalretia.chats.data.local.RoomDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRoom_Factory implements Factory<SearchRoom> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<String> uuidProvider;

  private final Provider<String> titleProvider;

  private final Provider<String> subtitleProvider;

  private final Provider<String> imageURLProvider;

  private final Provider<Boolean> isSelectedProvider;

  public SearchRoom_Factory(Provider<RoomDao> roomDaoProvider, Provider<String> uuidProvider,
      Provider<String> titleProvider, Provider<String> subtitleProvider,
      Provider<String> imageURLProvider, Provider<Boolean> isSelectedProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.uuidProvider = uuidProvider;
    this.titleProvider = titleProvider;
    this.subtitleProvider = subtitleProvider;
    this.imageURLProvider = imageURLProvider;
    this.isSelectedProvider = isSelectedProvider;
  }

  @Override
  public SearchRoom get() {
    // Values are pulled in constructor-parameter order. isSelectedProvider yields a Boolean that
    // is unboxed to the boolean parameter, so a null from it would throw NullPointerException
    // here.
    return newInstance(roomDaoProvider.get(), uuidProvider.get(), titleProvider.get(), subtitleProvider.get(), imageURLProvider.get(), isSelectedProvider.get());
  }

  public static SearchRoom_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<String> uuidProvider, Provider<String> titleProvider,
      Provider<String> subtitleProvider, Provider<String> imageURLProvider,
      Provider<Boolean> isSelectedProvider) {
    return new SearchRoom_Factory(roomDaoProvider, uuidProvider, titleProvider, subtitleProvider, imageURLProvider, isSelectedProvider);
  }

  public static SearchRoom newInstance(RoomDao roomDao, String uuid, String title, String subtitle,
      String imageURL, boolean isSelected) {
    return new SearchRoom(roomDao, uuid, title, subtitle, imageURL, isSelected);
  }
}
