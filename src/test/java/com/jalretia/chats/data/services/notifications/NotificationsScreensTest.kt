/*
 * Runs the whole app: another user creates a group that includes ALICE, Alice signs in, and a
 * message push is then handed straight to a ChatsMessagingService built by Robolectric. The test
 * reads the posted notification from the shadow NotificationManager and checks its channel and its
 * MessagingStyle content. It then fires the content intent and follows it into the next
 * MainActivity. The wait on the local user data comes first because the sender's display name has
 * to be known locally before the push arrives.
 */
package com.jalretia.chats.data.services.notifications

import android.Manifest
import android.app.NotificationManager as SystemNotificationManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.jalretia.chats.AppTestKit
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.R
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.data.local.UserDao_Factory
import com.jalretia.chats.screens.MainActivity
import com.jalretia.chats.screens.room.RoomFragment
import androidx.navigation.fragment.findNavController
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A message push handed to the app's own ChatsMessagingService while Alice is signed in: its
 * notification, and the app it opens.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreensTest {

  @Test
  fun aMessagePushShowsItsRoomsNotificationWithSenderAndTextAndTappingItOpensTheRoom() {
    // A random name keeps this room's title distinct from any other room on the server.
    val name = "Push ${UUID.randomUUID()}"
    AppTestKit.launch()
    val roomId = OtherUser("carol@example.com", "carol-secret").createGroup(name, ALICE)
    val main = AppTestKit.signIn("alice@example.com", "alice-secret")
    // POST_NOTIFICATIONS has to be granted, or posting notifications is refused on recent Android
    // versions.
    shadowOf(AppTestKit.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // The session has fetched the room and its members.
    val users = UserDao_Factory.newInstance(main.realmManager, main.preferencesDao)
    waitUntil { users.get(CAROL)?.email != null }

    Robolectric.buildService(ChatsMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(
      "notificationType" to "new_message", "roomId" to roomId, "roomType" to "group", "title" to name,
      "message" to "hello alice", "senderId" to CAROL
    )))

    val notifications = shadowOf(AppTestKit.app.getSystemService(SystemNotificationManager::class.java))
    // Tagged with the room id, with the sum of the id's character codes as the number. For
    // example, the id "ab" gives 97 + 98 = 195.
    val notification = notifications.getNotification(roomId, roomId.sumOf { it.code })
    // A push with roomType "group" is posted on the group channel.
    assertEquals("com.jalretia.chats.notifications.group.channel", notification.channelId)
    // The !! fails the test if the notification was not built with MessagingStyle.
    val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!
    assertEquals(name, style.conversationTitle)
    assertEquals("Carol Osei", style.messages.single().person?.name)
    assertEquals("hello alice", style.messages.single().text)

    // Sending the PendingIntent stands in for the user tapping the notification.
    notification.contentIntent.send()
    val opened = AppTestKit.next(MainActivity::class.java)
    // Passes once the nav host shows a RoomFragment whose roomId argument is the pushed room.
    waitUntil { (opened.shownFragment(R.id.nav_host_fragment) as? RoomFragment)?.arguments?.getString("roomId") == roomId }
    // Back from the room is the rooms list.
    assertEquals(R.id.roomsListFragment, opened.shownFragment(R.id.nav_host_fragment)!!.findNavController().previousBackStackEntry?.destination?.id)
  }
}
