/*
 * Creates groups shared with Bob through the repository, then builds SearchViewModel with a
 * SavedStateHandle holding the screen's arguments. The tests cover local room matching, the
 * delayed directory lookup, the limit on rooms picked for forwarding, and the forward action.
 * Local matches are asserted right after search(), while directory results are read only after the
 * main looper has been advanced or polled. Each test creates its rooms before building its view
 * model, so the first listing already holds them.
 */
package com.jalretia.chats.screens.searchlist

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.jalretia.chats.R
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.data.RoomsTestKit.Companion.waitUntil
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.SearchRoom
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Searching and picking rooms through SearchViewModel as its factory builds it, signed in to the
 * backend stand-in as Alice, who shares groups with Bob.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
  private val kit = RoomsTestKit(RuntimeEnvironment.getApplication()).signIn()

  /**
   * Blocks on the repository call; the cast throws unless creation returned Result.Success.
   */
  private fun group(name: String): Room = runBlocking {
    (kit.chatsRepository.createGroupRoom(RoomCreateGroup(name, null, listOf(RoomMemberCreation(BOB, false)))) as Result.Success).data
  }

  /**
   * Each pair becomes a saved-state entry; the forwarding tests pass actionType and fwdMessageId
   * this way.
   */
  private fun viewModel(vararg args: Pair<String, Any?>) = SearchViewModel_Factory.newInstance(
    kit.zimbraRemoteDataSource, kit.chatsRepository, kit.preferences, kit.roomDao, kit.messageDao,
    SavedStateHandle(mapOf(*args))
  )

  /**
   * localRooms is expected to be set already, while otherUser stays null until the directory
   * answers.
   */
  private fun SearchViewModel.titles() = localRooms.value!!.map { it.title }
  private fun SearchViewModel.users() = otherUser.value?.map { it.title }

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
    // Idling 299 ms stops one millisecond short of the delay. The sleep leaves background work
    // time to finish, and idle() runs only tasks already due, so the users still come from the
    // empty query.
    Thread.sleep(500)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("Bob Lindqvist", "Carol Osei"), viewModel.users())
    // The last millisecond reaches 300 ms and releases the "CAR" directory query, which narrows
    // the users to Carol.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
    waitUntil { viewModel.users() == listOf("Carol Osei") }

    viewModel.search("plan")
    // "plan" matches "Planning" at once, so the local match ignores case.
    assertEquals(listOf("Planning"), viewModel.titles())
    viewModel.onRoomClicked(viewModel.localRooms.value!!.single())
    assertEquals(planning.id, viewModel.openRoomByIdEvent.value!!.getContentIfNotHandled())
    // The directory list still holds Carol from the "CAR" query, because the "plan" query's delay
    // has not run.
    viewModel.onRoomClicked(viewModel.otherUser.value!!.single())
    assertEquals("carol@example.com", viewModel.openRoomByGalEvent.value!!.getContentIfNotHandled()!!.email)
  }

  @Test
  fun forwardingPicksAtMostFiveRooms() {
    // Six rooms, one more than the forwarding limit.
    val rooms = (1..6).map { group("Room $it").id }
    val viewModel = viewModel("actionType" to SearchViewModel.ActionType.FORWARD_MESSAGE, "fwdMessageId" to "m1")
    // onRoomClicked toggles a room's mark in forwarding mode; rooms are found by uuid.
    fun pick(id: String) = viewModel.onRoomClicked(viewModel.localRooms.value!!.first { it.uuid == id })
    fun picked() = viewModel.localRooms.value!!.filter { it.isSelected }.map { it.uuid }.toSet()

    rooms.take(5).forEach(::pick)
    assertEquals(rooms.take(5).toSet(), picked())
    assertEquals(true, viewModel.showFab.value)

    // The sixth pick is refused with the limit message, and the five marks stay as they were.
    pick(rooms[5])
    assertEquals(R.string.selectable_convs_limit_reached, viewModel.snackbarText.value!!.getContentIfNotHandled())
    assertEquals(rooms.take(5).toSet(), picked())

    // Unpicking one makes room for another, and the marks outlive a new query
    pick(rooms[0])
    // After unmarking room 0, room 5 fits. The new query lists all six rooms again and keeps the
    // marks, and selectedRooms agrees.
    pick(rooms[5])
    viewModel.search("room")
    assertEquals(rooms.drop(1).toSet(), picked())
    assertEquals(rooms.drop(1).toSet(), viewModel.selectedRooms.map { it.uuid }.toSet())
  }

  @Test
  fun forwardingSkipsAContactWhoseRoomCannotBeCreated() {
    val planning = group("Planning")
    val viewModel = viewModel("actionType" to SearchViewModel.ActionType.FORWARD_MESSAGE, "fwdMessageId" to "m1")
    viewModel.onRoomClicked(viewModel.localRooms.value!!.single { it.uuid == planning.id })
    // A directory contact with no room yet, whose one-to-one room the server refuses
    viewModel.onRoomClicked(SearchRoom(kit.roomDao, "no-such-user", "Ghost", null))

    viewModel.performFabAction()
    waitUntil { viewModel.dataLoading.value == false }
    assertNotNull(viewModel.popBackEvent.value)
  }
}
