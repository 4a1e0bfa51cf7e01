/*
 * Base activity that opens the local Realm instance in onCreate, closes it in onDestroy, and calls
 * notificationManager.cancelAll on every resume.
 */
package com.jalretia.chats.screens.common.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.services.notifications.NotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var realmManager: RealmManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come after super.onCreate, where Hilt injects the lateinit fields.
        realmManager.openLocalInstance()
    }

    override fun onResume() {
        super.onResume()
        notificationManager.cancelAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        realmManager.closeLocalInstance()
    }
}
