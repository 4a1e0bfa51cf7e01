/*
 * Exercises the users list view model in its three modes: creating a group, adding members to a
 * room, and starting a one-to-one chat. Each is built by its factory with a saved-state handle
 * carrying the mode, the room and the already selected user IDs. Clicks on directory users go
 * through onGalUserClicked, and the mode decides the outcome: a toggle in the selection, a refused
 * pick with a snackbar at the limit, or an event that opens a room. The members limit is set to 3
 * before each view model is built, and the tests' numbers follow from it.
 */
package com.jalretia.chats.screens.userslist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.jalretia.chats.R
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.screens.userslist.UsersListViewModel.ActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The users list's view model as its factory builds it, signed in to the backend stand-in as Alice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsersListViewModelTest {
  private val kit = RoomsTestKit(RuntimeEnvironment.getApplication()).signIn()
  /**
   * Directory users built locally rather than fetched, used where only the selection rules matter.
   */
  private val ann = GalUser("ann", "ann@test", "Ann")
  private val bob = GalUser("bob", "bob@test", "Bob")
  private val cid = GalUser("cid", "cid@test", "Cid")

  private fun viewModel(actionType: ActionType, vararg members: String): UsersListViewModel {
    // Set before the factory call so the view model sees this limit.
    kit.preferences.maxGroupMembers = 3
    return UsersListViewModel_Factory.newInstance(
      kit.chatsRepository, kit.zimbraRemoteDataSource, kit.preferences,
      SavedStateHandle(mapOf("actionType" to actionType, "roomId" to "room", "selectedUsersID" to arrayOf(*members)))
    )
  }

  @Test
  fun `a new group counts its creator, needs two picks and stops at the members limit`() {
    val viewModel = viewModel(ActionType.CREATE_GROUP)
    viewModel.onGalUserClicked(ann)
    assertFalse(viewModel.uiModel.value!!.confirmationFabVisible)
    // The second click on Ann removes her again. With Ann and Bob picked, the count of 3 includes
    // Alice as the creator.
    viewModel.onGalUserClicked(ann)
    viewModel.onGalUserClicked(bob)
    assertEquals(3, viewModel.uiModel.value!!.usersCount)
    assertTrue(viewModel.uiModel.value!!.confirmationFabVisible)
    assertEquals(listOf(ann, bob), viewModel.selectedUsers.value)

    // Cid would make four with the creator, over the limit of 3, so he is refused with the
    // snackbar and the selection stays as it was.
    viewModel.onGalUserClicked(cid)
    assertEquals(R.string.users_limit_reached_info, viewModel.snackbarText.value!!.getContentIfNotHandled())
    assertEquals(listOf(ann, bob), viewModel.selectedUsers.value)

    // Removing Ann leaves Alice and Bob, a count of 2, and the confirm button hides, yet
    // performFabAction still hands Bob to the room-creation screen.
    viewModel.removeUser(ann.id)
    assertEquals(2, viewModel.uiModel.value!!.usersCount)
    assertFalse(viewModel.uiModel.value!!.confirmationFabVisible)
    viewModel.performFabAction()
    assertEquals(listOf(bob), viewModel.openRoomCreateEditEvent.value!!.getContentIfNotHandled()!!.toList())
  }

  @Test
  fun `the directory marks the room's members as already selected, and they can't be picked again`() {
    // Alice and Bob are the room's members. The directory items come from the server, hence the
    // wait for them.
    val viewModel = viewModel(ActionType.ADD_MEMBERS, ALICE, BOB)
    assertTrue(viewModel.uiModel.value!!.showPreviousMessagesSwitchVisible)
    RoomsTestKit.waitUntil { viewModel.uiModel.value!!.galUsersItems != null }
    val found = viewModel.uiModel.value!!.galUsersItems!!.associateBy { it.id }
    assertEquals(setOf(BOB, CAROL), found.keys)
    // Bob, already a member, comes back selected, and clicking him leaves the selection empty.
    assertTrue(found.getValue(BOB).isSelected)
    assertFalse(found.getValue(CAROL).isSelected)

    viewModel.onGalUserClicked(found.getValue(BOB))
    assertTrue(viewModel.selectedUsers.value!!.isEmpty())
    // Carol joins Alice and Bob to make three, the limit, so Cid is then refused.
    viewModel.onGalUserClicked(found.getValue(CAROL))
    assertTrue(viewModel.uiModel.value!!.confirmationFabVisible)
    viewModel.onGalUserClicked(cid)
    assertEquals(R.string.users_limit_reached_info, viewModel.snackbarText.value!!.getContentIfNotHandled())
  }

  @Test
  fun `a new chat opens the room of the user picked`() {
    val viewModel = viewModel(ActionType.SEARCH_USER)
    // Search mode picks a single user: the click opens that user's room at once, with no snackbar.
    assertFalse(viewModel.uiModel.value!!.canSelectMultipleUsers)
    viewModel.onGalUserClicked(ann)
    assertEquals(ann, viewModel.openRoomEvent.value!!.getContentIfNotHandled())
    assertNull(viewModel.snackbarText.value)
  }
}
