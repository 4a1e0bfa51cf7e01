package com.jalretia.chats.screens.userslist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.screens.DetailsTestKit
import com.jalretia.chats.screens.userslist.UsersListViewModel.ActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsersListViewModelTest {
  private val kit = DetailsTestKit(ApplicationProvider.getApplicationContext())
  private val ann = GalUser("ann", "ann@test", "Ann")
  private val bob = GalUser("bob", "bob@test", "Bob")
  private val cid = GalUser("cid", "cid@test", "Cid")

  private fun viewModel(actionType: ActionType, vararg members: String): UsersListViewModel {
    kit.preferencesDao.maxGroupMembers = 3
    return UsersListViewModel_Factory.newInstance(
      kit.chatsRepository, kit.zimbraDataSource, kit.preferencesDao,
      SavedStateHandle(mapOf("actionType" to actionType, "roomId" to "room", "selectedUsersID" to arrayOf(*members)))
    )
  }

  @Test
  fun `a new group counts its creator, needs two picks and stops at the members limit`() {
    val viewModel = viewModel(ActionType.CREATE_GROUP)
    viewModel.onGalUserClicked(ann)
    assertFalse(viewModel.uiModel.value!!.confirmationFabVisible)
    viewModel.onGalUserClicked(ann)
    viewModel.onGalUserClicked(bob)
    assertEquals(3, viewModel.uiModel.value!!.usersCount)
    assertTrue(viewModel.uiModel.value!!.confirmationFabVisible)
    assertEquals(listOf(ann, bob), viewModel.selectedUsers.value)

    viewModel.onGalUserClicked(cid)
    assertEquals(R.string.users_limit_reached_info, viewModel.snackbarText.value!!.getContentIfNotHandled())
    assertEquals(listOf(ann, bob), viewModel.selectedUsers.value)

    viewModel.removeUser(ann.id)
    assertEquals(2, viewModel.uiModel.value!!.usersCount)
    assertFalse(viewModel.uiModel.value!!.confirmationFabVisible)
    assertNull(viewModel.openRoomCreateEditEvent.value)
  }

  @Test
  fun `members already in the room can't be picked again and count toward the limit`() {
    val viewModel = viewModel(ActionType.ADD_MEMBERS, "me", "ann")
    assertTrue(viewModel.uiModel.value!!.showPreviousMessagesSwitchVisible)
    viewModel.onGalUserClicked(ann)
    assertTrue(viewModel.selectedUsers.value!!.isEmpty())
    viewModel.onGalUserClicked(bob)
    assertTrue(viewModel.uiModel.value!!.confirmationFabVisible)
    viewModel.onGalUserClicked(cid)
    assertEquals(R.string.users_limit_reached_info, viewModel.snackbarText.value!!.getContentIfNotHandled())
  }

  @Test
  fun `a new chat opens the room of the user picked`() {
    val viewModel = viewModel(ActionType.SEARCH_USER)
    assertFalse(viewModel.uiModel.value!!.canSelectMultipleUsers)
    viewModel.onGalUserClicked(ann)
    assertEquals(ann, viewModel.openRoomEvent.value!!.getContentIfNotHandled())
    assertNull(viewModel.snackbarText.value)
  }
}
