/*
 * Holds the stored account as LiveData, read once from AuthRepository when the view model is
 * built; null means no account.
 */
package com.jalretia.zextrasauth.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.data.models.JalretiaAccount

import javax.inject.Inject

class ZxAuthViewModel @Inject constructor(authRepository: AuthRepository) : ViewModel() {
  var account: MutableLiveData<JalretiaAccount?> = MutableLiveData(authRepository.getAccount())
}
