/*
 * Sets up a screen that links its app bar to the navigation controller and shows the stored
 * Firebase token in a text view that copies the token when tapped. onFragmentReady sets up
 * navigation first, then fills the text view from preferencesDao.
 */
package com.jalretia.chats.screens.workspaces

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.jalretia.chats.R
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.FragmentWorkspacesListBinding
import com.jalretia.chats.extensions.copyToClipboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkspacesListFragment :
    Hilt_WorkspacesListFragment<FragmentWorkspacesListBinding>(R.layout.fragment_workspaces_list, FragmentWorkspacesListBinding::bind) {

  @Inject
  lateinit var preferencesDao: PreferencesDao

  private val viewModel: WorkspacesListViewModel by viewModels()

  companion object {
    fun newInstance(): WorkspacesListFragment {
      return WorkspacesListFragment()
    }
  }

  override fun onFragmentReady() {
    val navController = findNavController()
    val appBarConfiguration =
      AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null)
          .setFallbackOnNavigateUpListener { false }.build()
    binding.mainAppBar.setupWithNavController(navController, appBarConfiguration)


    test()
  }

  private fun test() {

    // If no token is stored, the text shows the label followed by the word "null".
    binding.testTextView.text = buildString {
      append("Firebase token\n\n ")
      append(preferencesDao.firebaseToken)
    }

    binding.testTextView.setOnClickListener{
      // The safe call skips copying when the token is null.
      preferencesDao.firebaseToken?.copyToClipboard(requireContext())
    }

  }

}
