package com.jalretia.chats.screens.memberactions

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.screens.DetailsTestKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberActionsViewModelTest {
  private val kit = DetailsTestKit(ApplicationProvider.getApplicationContext())

  private fun member(id: String, owner: Boolean, type: User.Type = User.Type.INTERNAL) = RoomMember().apply {
    init(User().apply { this.id = id; name = id; this.type = type }, owner)
  }

  /** The actions offered on a member: promote, demote, remove, private chat. */
  private fun actions(type: Room.Type, me: String, userId: String): List<Boolean> {
    kit.preferencesDao.userUUID = me
    kit.roomDao.createOrUpdate(Room().apply {
      id = "room"
      roomType = type
      members.addAll(listOf(member("me", true), member("mod", true), member("bob", false), member("guest", false, User.Type.GUEST)))
    })
    val ui = MemberActionsViewModel_Factory.newInstance(
      kit.roomDao, kit.preferencesDao, kit.chatsRepository,
      SavedStateHandle(mapOf("roomId" to "room", "userId" to userId))
    ).uiModel.value!!
    return listOf(ui.addModeratorVisible, ui.removeModeratorVisible, ui.removeFromConversationVisible, ui.openConversationVisible)
  }

  @Test
  fun `an owner promotes members, demotes moderators, removes and opens chats, never with guests`() {
    assertEquals(listOf(true, false, true, true), actions(Room.Type.GROUP, "me", "bob"))
    assertEquals(listOf(false, true, true, true), actions(Room.Type.GROUP, "me", "mod"))
    assertEquals(listOf(false, false, true, false), actions(Room.Type.GROUP, "me", "guest"))
  }

  @Test
  fun `a temporary room keeps its members and moderators, and a plain member gets no action`() {
    assertEquals(listOf(false, false, false, true), actions(Room.Type.TEMPORARY, "me", "mod"))
    assertEquals(listOf(false, false, false, false), actions(Room.Type.GROUP, "bob", "mod"))
  }
}
