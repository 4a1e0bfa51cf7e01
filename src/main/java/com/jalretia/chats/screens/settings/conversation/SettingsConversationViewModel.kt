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

  init {
    // Seeded synchronously from the stored preferences, so the first observer gets a value at
    // once.
    _uiModel.value = SettingsConversationItemUI(
      removeMemberDialogEnable = this.preferencesDao.getShowAlertForRemoveMember(),
      leaveDialogEnable = this.preferencesDao.getShowAlertToLeaveGroup(),
      deleteDialogEnable = this.preferencesDao.getShowAlertToDeleteGroup(),
    )
  }

  fun changeConfirmationRemoveMemberPreference(enable: Boolean) {
    // Returns early when the stored value already matches, which ends the feedback from the
    // checkbox being set by the observer.
    if (preferencesDao.getShowAlertForRemoveMember() == enable) return
    preferencesDao.setShowAlertForRemoveMember(enable)
    // Rereads the stored value rather than trusting the argument; if no value was ever set, the
    // copy is null and observers get null.
    _uiModel.value =
      _uiModel.value?.copy(removeMemberDialogEnable = preferencesDao.getShowAlertForRemoveMember())
  }

  fun changeConfirmationLeavePreference(enable: Boolean) {
    if (preferencesDao.getShowAlertToLeaveGroup() == enable) return
    preferencesDao.setShowAlertToLeaveGroup(enable)
    _uiModel.value =
      _uiModel.value?.copy(leaveDialogEnable = preferencesDao.getShowAlertToLeaveGroup())
  }

  fun changeConfirmationDeletingPreference(enable: Boolean) {
    if (preferencesDao.getShowAlertToDeleteGroup() == enable) return
    preferencesDao.setShowAlertToDeleteGroup(enable)
    _uiModel.value =
      _uiModel.value?.copy(deleteDialogEnable = preferencesDao.getShowAlertToDeleteGroup())
  }
}
