/*
 * Reads the three confirmation-dialog flags from PreferencesDao, exposes them as one LiveData
 * model and writes each change back. Each setter ignores a value that is already stored. Otherwise
 * it saves the flag and publishes a copy with only that field updated.
 */
package com.jalretia.chats.screens.settings.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.chats.data.local.PreferencesDao
import javax.inject.Inject

class SettingsConversationViewModel @Inject constructor(
  private val preferencesDao: PreferencesDao
) : ViewModel() {

  private val _uiModel = MutableLiveData<SettingsConversationItemUI>()
  val uiModel: LiveData<SettingsConversationItemUI> = _uiModel

  /**
   * The model is filled at construction, so the first observer gets the stored values at once; the
   * copy calls below depend on this value being non-null.
   */
  init {
    _uiModel.value = SettingsConversationItemUI(
      removeMemberDialogEnable = this.preferencesDao.showAlertForRemoveMember,
      leaveDialogEnable = this.preferencesDao.showAlertToLeaveGroup,
      deleteDialogEnable = this.preferencesDao.showAlertToDeleteGroup,
    )
  }

  fun changeConfirmationRemoveMemberPreference(enable: Boolean) {
    // The early return on an equal value stops the checkbox update caused by a new model from
    // saving and republishing again.
    if (preferencesDao.showAlertForRemoveMember == enable) return
    preferencesDao.showAlertForRemoveMember = enable
    _uiModel.value =
      _uiModel.value?.copy(removeMemberDialogEnable = preferencesDao.showAlertForRemoveMember)
  }

  fun changeConfirmationLeavePreference(enable: Boolean) {
    if (preferencesDao.showAlertToLeaveGroup == enable) return
    preferencesDao.showAlertToLeaveGroup = enable
    _uiModel.value =
      _uiModel.value?.copy(leaveDialogEnable = preferencesDao.showAlertToLeaveGroup)
  }

  fun changeConfirmationDeletingPreference(enable: Boolean) {
    if (preferencesDao.showAlertToDeleteGroup == enable) return
    preferencesDao.showAlertToDeleteGroup = enable
    _uiModel.value =
      _uiModel.value?.copy(deleteDialogEnable = preferencesDao.showAlertToDeleteGroup)
  }
}
