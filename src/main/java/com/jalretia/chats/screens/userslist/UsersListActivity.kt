/*
 * Hosts the users list screen by inflating its layout as the content view. Up navigation is handed
 * to the current nav controller when one is set.
 */
package com.jalretia.chats.screens.userslist

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.jalretia.chats.databinding.ActivityUsersListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UsersListActivity : Hilt_UsersListActivity() {

  private lateinit var binding: ActivityUsersListBinding
  private var currentNavController: LiveData<NavController>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityUsersListBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onSupportNavigateUp(): Boolean {
    // Returns false, leaving up navigation unhandled, while there is no controller or it holds no
    // value.
    return currentNavController?.value?.navigateUp() ?: false
  }

  companion object {
    const val RESULT_GAL = "gal"
    const val RESULT_ROOM_ID = "roomId"
  }
}
