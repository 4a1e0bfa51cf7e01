/*
 * Supplies an existing MessageAttachment with six collaborators: an AttachmentDao, PreferencesDao,
 * UploadManager, DownloadManager, FileUtils and ImageLoader. Each comes from its own Provider held
 * in a final field. injectMembers fetches from all six, one after another, and routes each value
 * through a matching static setter that writes the field directly. Those setters can also be used
 * one at a time.
 */
package com.jalretia.chats.components.message.attachment;

import com.jalretia.chats.data.local.AttachmentDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.utils.DownloadManager;
import com.jalretia.chats.utils.FileUtils;
import com.jalretia.chats.utils.ImageLoader;
import com.jalretia.chats.utils.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageAttachment_MembersInjector implements MembersInjector<MessageAttachment> {
  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Providers are stored unchecked, and a null one surfaces as a NullPointerException only once
   * injectMembers calls get.
   */
  public MessageAttachment_MembersInjector(Provider<AttachmentDao> attachmentDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MessageAttachment> create(
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MessageAttachment_MembersInjector(attachmentDaoProvider, preferencesDaoProvider, uploadManagerProvider, downloadManagerProvider, fileUtilsProvider, imageLoaderProvider);
  }

  /**
   * The order is attachmentDao, preferencesDao, uploadManager, downloadManager, fileUtils,
   * imageLoader. If, say, the UploadManager provider throws, the first two fields are already set
   * and the last three are not. Every call fetches anew from each provider.
   */
  @Override
  public void injectMembers(MessageAttachment instance) {
    injectAttachmentDao(instance, attachmentDaoProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * No null check, so a null AttachmentDao is stored as is; the field must be accessible from this
   * package.
   */
  public static void injectAttachmentDao(MessageAttachment instance, AttachmentDao attachmentDao) {
    instance.attachmentDao = attachmentDao;
  }

  public static void injectPreferencesDao(MessageAttachment instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }

  /**
   * Replaces only uploadManager, and the other five fields are left as they were.
   */
  public static void injectUploadManager(MessageAttachment instance,
      UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectDownloadManager(MessageAttachment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectFileUtils(MessageAttachment instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectImageLoader(MessageAttachment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
