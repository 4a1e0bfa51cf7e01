package com.jalretia.chats.screens.searchlist

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.ChatsRepositoryImpl_Factory
import com.jalretia.chats.data.local.AttachmentDao_Factory
import com.jalretia.chats.data.local.MessageDao_Factory
import com.jalretia.chats.data.local.RoomDao_Factory
import com.jalretia.chats.data.local.UserDao_Factory
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource_Factory
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource_Factory
import com.jalretia.chats.di.app.AppModule
import com.jalretia.chats.di.app.AppModule_GsonFactory
import com.jalretia.chats.di.app.DatabaseModule
import com.jalretia.chats.di.app.DatabaseModule_RealmConfigurationFactory
import com.jalretia.chats.di.app.DatabaseModule_RealmManagerFactory
import com.jalretia.chats.di.app.network.NetworkModule
import com.jalretia.chats.di.app.network.NetworkModule_ChatsApiFactory
import com.jalretia.chats.di.app.network.NetworkModule_HeaderInterceptorFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitClientFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitFactory
import com.jalretia.chats.di.app.network.NetworkModule_ZimbraApiFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule
import com.jalretia.chats.di.app.preferences.PreferencesModule_PreferencesManagerFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_SharedPreferencesFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_ThemePreferencesFactory
import com.jalretia.stubs.server.ChatsServer
import com.jalretia.zextrasauth.AuthTestKit
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Searching and picking rooms through SearchViewModel, built with what it needs as the app's
 * Dagger modules and factories build them, signed in to the backend stand-in as Alice, who shares
 * groups with Bob.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val realmManager = DatabaseModule().let {
    ChatsServer.start()
    ChatsApplication.context = app
    Realm.init(app)
    AuthTestKit.init(app)
    DatabaseModule_RealmManagerFactory.realmManager(it, DatabaseModule_RealmConfigurationFactory.realmConfiguration(it))
  }
  private val preferences = PreferencesModule().let {
    PreferencesModule_PreferencesManagerFactory.preferencesManager(
      it, PreferencesModule_SharedPreferencesFactory.sharedPreferences(it, app),
      PreferencesModule_ThemePreferencesFactory.themePreferences(it, app), AuthTestKit.preferencesDao(app)
    )
  }
  private val roomDao = RoomDao_Factory.newInstance(realmManager)
  private val userDao = UserDao_Factory.newInstance(realmManager, preferences)
  private val network = NetworkModule()
  private val retrofit = NetworkModule_RetrofitFactory.retrofit(
    network,
    NetworkModule_RetrofitClientFactory.retrofitClient(network, NetworkModule_HeaderInterceptorFactory.headerInterceptor(network, preferences)),
    AppModule_GsonFactory.gson(AppModule(), userDao, realmManager)
  )
  private val chatsRepository = ChatsRepositoryImpl_Factory.newInstance(
    roomDao, userDao, AttachmentDao_Factory.newInstance(realmManager), preferences,
    ChatsRemoteDataSource_Factory.newInstance(NetworkModule_ChatsApiFactory.chatsApi(network, retrofit))
  )

  init {
    // Signed in as the app is before its session starts; the test thread has its Realm instance
    runBlocking { AuthTestKit.authRepository(app).login("alice@example.com", "alice-secret", "https://localhost", false) }
    realmManager.openLocalInstance()
    realmManager.dropAll()
  }

  private companion object {
    const val BOB = "8716992a-a031-4e6c-b0e8-18af4f8b1188"
  }

  private fun group(name: String): Room = runBlocking {
    (chatsRepository.createGroupRoom(RoomCreateGroup(name, null, listOf(RoomMemberCreation(BOB, false)))) as Result.Success).data
  }

  private fun viewModel(vararg args: Pair<String, Any?>) = SearchViewModel_Factory.newInstance(
    ZimbraRemoteDataSource_Factory.newInstance(preferences, NetworkModule_ZimbraApiFactory.zimbraApi(network, retrofit)),
    chatsRepository, preferences, roomDao, MessageDao_Factory.newInstance(realmManager, roomDao, userDao),
    SavedStateHandle(mapOf(*args))
  )

  private fun SearchViewModel.titles() = localRooms.value!!.map { it.title }
  private fun SearchViewModel.users() = otherUser.value?.map { it.title }

  /** Runs the main looper (the directory's answers) until done, failing after 10 s. */
  private fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    assertEquals(true, done())
  }

  @Test
  fun localRoomsMatchAtOnceAndTheDirectoryAfterTheDelay() {
    val planning = group("Planning")
    group("Holidays")
    val viewModel = viewModel()
    // An empty query lists every room and asks the directory at once: everyone but Alice
    assertEquals(listOf("Holidays", "Planning"), viewModel.titles().sorted())
    waitUntil { viewModel.users() == listOf("Bob Lindqvist", "Carol Osei") }

    viewModel.search("CAR")
    assertEquals(emptyList<String>(), viewModel.titles())
    // Typed queries wait for the view model's delay before asking the directory
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
    Thread.sleep(500)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("Bob Lindqvist", "Carol Osei"), viewModel.users())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
    waitUntil { viewModel.users() == listOf("Carol Osei") }

    viewModel.search("plan")
    assertEquals(listOf("Planning"), viewModel.titles())
    viewModel.onRoomClicked(viewModel.localRooms.value!!.single())
    assertEquals(planning.id, viewModel.openRoomByIdEvent.value!!.getContentIfNotHandled())
    viewModel.onRoomClicked(viewModel.otherUser.value!!.single())
    assertEquals("carol@example.com", viewModel.openRoomByGalEvent.value!!.getContentIfNotHandled()!!.email)
  }

  @Test
  fun forwardingPicksAtMostFiveRooms() {
    val rooms = (1..6).map { group("Room $it").id }
    val viewModel = viewModel("actionType" to SearchViewModel.ActionType.FORWARD_MESSAGE, "fwdMessageId" to "m1")
    fun pick(id: String) = viewModel.onRoomClicked(viewModel.localRooms.value!!.first { it.uuid == id })
    fun picked() = viewModel.localRooms.value!!.filter { it.isSelected }.map { it.uuid }.toSet()

    rooms.take(5).forEach(::pick)
    assertEquals(rooms.take(5).toSet(), picked())
    assertEquals(true, viewModel.showFab.value)

    pick(rooms[5])
    assertEquals(R.string.selectable_convs_limit_reached, viewModel.snackbarText.value!!.getContentIfNotHandled())
    assertEquals(rooms.take(5).toSet(), picked())

    // Unpicking one makes room for another, and the marks outlive a new query
    pick(rooms[0])
    pick(rooms[5])
    viewModel.search("room")
    assertEquals(rooms.drop(1).toSet(), picked())
    assertEquals(rooms.drop(1).toSet(), viewModel.selectedRooms.map { it.uuid }.toSet())
  }
}
