/*
 * Builds UploadManager from five providers: PreferencesDao, MessageDao, AttachmentDao, UserDao and
 * FileUtils. get() reads each one in order and passes them to newInstance, the only constructor
 * call, so every get() returns a new UploadManager. create only wraps the providers.
 */
package com.jalretia.chats.utils;

import com.jalretia.chats.data.local.AttachmentDao;
import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadManager_Factory implements Factory<UploadManager> {
  // The five provider fields are final and set once in the constructor; the factory holds no other
  // state.
  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public UploadManager_Factory(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<FileUtils> fileUtilsProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public UploadManager get() {
    // Each call asks all five providers again, so the DAO objects are shared only if their own
    // bindings share them.
    return newInstance(preferencesDaoProvider.get(), messageDaoProvider.get(), attachmentDaoProvider.get(), userDaoProvider.get(), fileUtilsProvider.get());
  }

  public static UploadManager_Factory create(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<FileUtils> fileUtilsProvider) {
    return new UploadManager_Factory(preferencesDaoProvider, messageDaoProvider, attachmentDaoProvider, userDaoProvider, fileUtilsProvider);
  }

  // Argument order must stay in step with the UploadManager constructor.
  public static UploadManager newInstance(PreferencesDao preferencesDao, MessageDao messageDao,
      AttachmentDao attachmentDao, UserDao userDao, FileUtils fileUtils) {
    return new UploadManager(preferencesDao, messageDao, attachmentDao, userDao, fileUtils);
  }
}
