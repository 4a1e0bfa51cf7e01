/*
 * Supplies the app's storage layer to dependency injection: one Room database, one Realm
 * configuration with its manager, and the repositories and local data sources built on them. The
 * meetings data sources take their DAOs straight from the shared Room database. The meetings
 * repository combines those DAOs with the socket manager, the remote source and preferences, and
 * the rooms repository in turn depends on the meetings repository. Providers marked singleton are
 * built once per component, while the others create a new object each time they are injected.
 */
package com.jalretia.chats.di.app

import android.content.Context

import androidx.room.Room

import com.jalretia.chats.data.ChatsRepositoryImpl
import com.jalretia.chats.data.MeetingsRepositoryImpl
import com.jalretia.chats.data.RoomsRepositoryImpl
import com.jalretia.chats.data.local.AttachmentDao
import com.jalretia.chats.data.local.ChatsDatabase
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.local.meetings.MeetingParticipantsLocalDataSource
import com.jalretia.chats.data.local.meetings.MeetingParticipantsLocalDataSourceImpl
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSource
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSourceImpl
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSource
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.repositories.RoomsRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.realm.DynamicRealm
import io.realm.RealmConfiguration
import io.realm.RealmMigration

import javax.inject.Singleton

@Module
class DatabaseModule {

  /**
   * A single Room database stored in the file "Chats.db"; because it is a singleton, every DAO
   * taken from it comes from the same database instance.
   */
  @Provides
  @Singleton
  fun dataBase(
    @ApplicationContext context: Context,
  ): ChatsDatabase =
    Room.databaseBuilder(context.applicationContext, ChatsDatabase::class.java, "Chats.db")
      .build()

  /**
   * Realm at schema version 1 that may be written from the main thread; if the stored schema needs
   * a migration, Realm deletes and recreates the file rather than calling migrate.
   */
  @Provides
  @Singleton
  fun realmConfiguration(): RealmConfiguration =
    RealmConfiguration.Builder()
      .schemaVersion(1)
      .deleteRealmIfMigrationNeeded()
      .allowWritesOnUiThread(true)
      .migration(object : RealmMigration {
        // Any RealmMigration counts as equal to this one and the hash is fixed, so configurations
        // built here never differ by their migration object.
        override fun equals(other: Any?): Boolean {
          return other is RealmMigration
        }

        override fun hashCode(): Int = 1

        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {}

      })
      .build()

  @Provides
  @Singleton
  fun realmManager(
    configuration: RealmConfiguration,
  ): RealmManager =
    RealmManager(configuration)

  @Provides
  fun chatsRepository(
    roomDao: RoomDao,
    userDao: UserDao,
    attachmentDao: AttachmentDao,
    preferencesDao: PreferencesDao,
    remoteDataSource: ChatsRemoteDataSource,
  ): ChatsRepository =
    ChatsRepositoryImpl(roomDao, userDao, attachmentDao, preferencesDao, remoteDataSource)

  /**
   * Unscoped, so each injection wraps the meetings DAO of the singleton database in a new data
   * source.
   */
  @Provides
  fun meetingsLocalDataSource(database: ChatsDatabase): MeetingsLocalDataSource =
    MeetingsLocalDataSourceImpl(database.meetingsDao())

  @Provides
  fun meetingParticipantsLocalDataSource(database: ChatsDatabase): MeetingParticipantsLocalDataSource =
    MeetingParticipantsLocalDataSourceImpl(database.meetingParticipantsDao())

  @Provides
  @Singleton
  fun meetingsRepository(
    wsManager: WSManager,
    meetingsLocalDataSource: MeetingsLocalDataSource,
    meetingParticipantsLocalDataSource: MeetingParticipantsLocalDataSource,
    meetingsRemoteDataSource: MeetingsRemoteDataSource,
    preferencesDao: PreferencesDao,
  ): MeetingsRepository =
    MeetingsRepositoryImpl(
      wsManager,
      meetingsLocalDataSource,
      meetingParticipantsLocalDataSource,
      meetingsRemoteDataSource,
      preferencesDao,
    )

  /**
   * Needs the MeetingsRepository singleton, so resolving it also pulls in the socket manager and
   * the meetings data sources.
   */
  @Provides
  fun roomsRepository(
    roomDao: RoomDao,
    meetingsRepository: MeetingsRepository,
    preferencesDao: PreferencesDao,
  ): RoomsRepository =
    RoomsRepositoryImpl(roomDao, meetingsRepository, preferencesDao)
}
