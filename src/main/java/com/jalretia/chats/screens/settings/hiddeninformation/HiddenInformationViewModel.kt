/*
 * Builds a read-only snapshot of the stored user, auth and Firebase token values for a hidden
 * settings screen and lets the user copy them to the clipboard. The snapshot is built once, in
 * init, from PreferencesDao, with localized placeholder text for values that are missing.
 * copyAllClick reads the preferences again rather than the snapshot. Navigation and snackbar
 * messages go out as one-shot Event values through LiveData.
 */
package com.jalretia.chats.screens.settings.hiddeninformation

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.extensions.copyToClipboard
import javax.inject.Inject

class HiddenInformationViewModel @Inject constructor(
  private val preferencesDao: PreferencesDao
) : ViewModel() {

  private val _uiModel = MutableLiveData<HiddenInformationItemUI>()

  val uiModel: LiveData<HiddenInformationItemUI> = _uiModel

  private val _snackbarText = MutableLiveData<Event<Int>>()

  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _popBackEvent = MutableLiveData<Event<Unit>>()

  val popBackEvent: LiveData<Event<Unit>> = _popBackEvent

  /**
   * Runs once per ViewModel instance, so the screen shows the preference values as they were when
   * the ViewModel was created, not live updates.
   */
  init {
    val userId = preferencesDao.userUUID.ifEmpty {
      ChatsApplication.context.getString(R.string.no_user_id_found)
    }
    val authToken = preferencesDao.zimbraAuthToken.ifEmpty {
      ChatsApplication.context.getString(R.string.token_not_found)
    }
    // The Firebase token fields are nullable, so both null and empty map to the placeholder; the
    // `!!` relies on the property returning the same value on the second read.
    val firebaseToken: String = if (!preferencesDao.firebaseToken.isNullOrEmpty()) {
      preferencesDao.firebaseToken!!
    } else {
      ChatsApplication.context.getString(R.string.token_not_found)
    }
    val firebaseTokenId: String = if (!preferencesDao.firebaseTokenId.isNullOrEmpty()) {
      preferencesDao.firebaseTokenId!!
    } else {
      ChatsApplication.context.getString(R.string.token_not_found)
    }
    val sentToBack = if (preferencesDao.firebaseTokenSentToServer) {
      ChatsApplication.context.getString(R.string.sent_to_backend)
    } else {
      ChatsApplication.context.getString(R.string.not_sent)
    }
    _uiModel.value = HiddenInformationItemUI(
      userId = userId,
      authToken = authToken,
      firebaseToken = firebaseToken,
      firebaseTokenId = firebaseTokenId,
      firebaseTokenStatus = sentToBack
    )
  }

  fun onBackAction() {
    _popBackEvent.value = Event(Unit)
  }

  /**
   * Builds the text from the raw preference values, not from the placeholder-substituted UI model,
   * so a missing value is copied as an empty string or, for a null Firebase token, as "null".
   */
  fun copyAllClick() {
    // The version lookup should not fail for the app's own package, but if it does the version
    // line is left blank instead of aborting the copy.
    val versionName: String = try {
      ChatsApplication.context.packageManager
        .getPackageInfo(ChatsApplication.context.packageName, 0).versionName
    } catch (exception: PackageManager.NameNotFoundException) {
      exception.printStackTrace()
      ""
    }
    """
            User ID: ${preferencesDao.userUUID}
            Auth token: ${preferencesDao.zimbraAuthToken}
            Firebase token: ${preferencesDao.firebaseToken}
            Firebase token passed: ${preferencesDao.firebaseTokenSentToServer}
            APP Version: $versionName
        """.trimIndent()
      .copyToClipboard(ChatsApplication.context)
  }
}
