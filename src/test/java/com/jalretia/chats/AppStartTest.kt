package com.jalretia.chats

import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.screens.roomslist.RoomsListFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
  @After
  fun endProcess() = AppTestKit.endProcess()

  @Test
  fun signsInFromTheStartupScreenAndReachesTheRoomsList() {
    AppTestKit.launch()
    val main = AppTestKit.signIn("alice@example.com", "alice-secret")
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomsListFragment }
  }
}
