/*
 * Declares the session contract: starting and ending sessions, logout, data clearing, login and
 * validity checks, developer account switching, a lifecycle observer, and a connection-state flow.
 */
package com.jalretia.chats.data.services.session

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver

import com.jalretia.zextrasauth.data.models.JalretiaAccount

import kotlinx.coroutines.flow.StateFlow

interface SessionService {

  fun initialize()

  fun startSession()

  fun endSession()

  fun clearAppData()

  fun logout(context: Context)

  fun appIsLoggedIn(): Boolean

  fun manageSessionValidity()

  fun getAllAccountForDev(): List<JalretiaAccount>

  fun devChangeJalretiaAccount(context: Context, account: JalretiaAccount)

  val defaultLifecycleObserver: DefaultLifecycleObserver

  val connected: StateFlow<Boolean>

}
