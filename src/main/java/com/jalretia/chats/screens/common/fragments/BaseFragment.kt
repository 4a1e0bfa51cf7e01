/*
 * Base fragment whose injected RealmManager opens the local Realm instance on attach and closes it
 * on destroy, pairing the two calls.
 */
package com.jalretia.chats.screens.common.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import com.jalretia.chats.data.local.RealmManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseFragment : Hilt_BaseFragment() {

    @Inject
    lateinit var realmManager: RealmManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, where Hilt injects realmManager.
        realmManager.openLocalInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        realmManager.closeLocalInstance()
    }
}
