package com.jalretia.chats.screens

import android.app.Application
import android.content.Context
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.ChatsRepositoryImpl_Factory
import com.jalretia.chats.data.local.AttachmentDao_Factory
import com.jalretia.chats.data.local.PreferencesDao_Factory
import com.jalretia.chats.data.local.RealmManager_Factory
import com.jalretia.chats.data.local.RoomDao_Factory
import com.jalretia.chats.data.local.UserDao_Factory
import com.jalretia.chats.data.remote.chats.ChatsApi
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource_Factory
import com.jalretia.chats.data.remote.zimbra.ZimbraApi
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource_Factory
import io.realm.Realm
import io.realm.RealmConfiguration
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The view models' collaborators built by their factories, for rule tests that run without the
 * app's Dagger component; the remote ones reach no server in these tests.
 */
class DetailsTestKit(app: Application) {
  init {
    ChatsApplication.context = app
    Realm.init(app)
  }

  val preferencesDao = PreferencesDao_Factory.newInstance(
    app.getSharedPreferences("chats", Context.MODE_PRIVATE),
    app.getSharedPreferences("theme", Context.MODE_PRIVATE),
    com.jalretia.zextrasauth.data.local.PreferencesDao_Factory.newInstance(app)
  )
  /** Open on the test's thread, as the app opens it on the main thread, and emptied. */
  val realmManager = RealmManager_Factory.newInstance(
    RealmConfiguration.Builder().allowWritesOnUiThread(true).build()
  ).apply {
    openLocalInstance()
    dropAll()
  }
  val roomDao = RoomDao_Factory.newInstance(realmManager)
  private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
    .addConverterFactory(GsonConverterFactory.create()).build()
  val chatsRepository = ChatsRepositoryImpl_Factory.newInstance(
    roomDao,
    UserDao_Factory.newInstance(realmManager, preferencesDao),
    AttachmentDao_Factory.newInstance(realmManager),
    preferencesDao,
    ChatsRemoteDataSource_Factory.newInstance(retrofit.create(ChatsApi::class.java))
  )
  val zimbraDataSource =
    ZimbraRemoteDataSource_Factory.newInstance(preferencesDao, retrofit.create(ZimbraApi::class.java))
}
