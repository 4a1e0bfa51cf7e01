package com.jalretia.chats.screens.userpage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.models.requests.ImageUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user page's view model as its factory builds it, signed in to the backend stand-in as Alice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPageViewModelTest {
  private val kit = RoomsTestKit(ApplicationProvider.getApplicationContext()).signIn()

  /** Alice's picture as another user fetches it from the server, or null when she has none. */
  private fun pictureOnServer() = runCatching {
    OtherUser("carol@example.com", "carol-secret").send("GET", "/services/chats/users/${RoomsTestKit.ALICE}/picture")
  }.getOrNull()

  @Test
  fun `the picture is uploaded, then removed, on the server, and five taps on the email open the developer screens`() {
    kit.userDao.initCurrentUser()
    val page = UserPageViewModel_Factory.newInstance(kit.userDao, kit.preferences, kit.chatsRepository)
    assertEquals(true, page.uiModel.value!!.editAvatarVisible)

    page.uploadProfilePicture(ImageUpdate("image/jpeg", "jpeg bytes".toByteArray()))
    RoomsTestKit.waitUntil { page.uiModel.value!!.progressVisible.not() && page.canRemoveImage() }
    assertEquals("jpeg bytes", pictureOnServer())

    page.removeImage()
    RoomsTestKit.waitUntil { pictureOnServer() == null }

    repeat(5) { page.openDeveloperPage() }
    assertNotNull(page.openDeveloperPageEvent.value)
  }
}
