/*
 * Shows a screen of account and push-token details and lets the user copy them all or go back.
 * onFragmentReady ties the binding to the view lifecycle, then subscribes to the view model's UI
 * model and pop-back event, installs the options menu, and hooks up the snackbar. Each new UI
 * model rewrites every row's subtitle. The menu forwards its actions to the view model, which
 * answers through snackbar text or the pop-back event.
 */
package com.jalretia.chats.screens.settings.hiddeninformation

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.FragmentHiddenInformationsBinding
import com.jalretia.chats.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HiddenInformationFragment
  : Hilt_HiddenInformationFragment<FragmentHiddenInformationsBinding>(
    R.layout.fragment_hidden_informations, FragmentHiddenInformationsBinding::bind) {

  override fun onFragmentReady() {
    binding.lifecycleOwner = viewLifecycleOwner
    setupObserver()
    setupMenu()
    setupSnackbar()
  }

  private val viewModel: HiddenInformationViewModel by viewModels()

  private fun setupSnackbar() {
    view?.setupSnackbar(viewLifecycleOwner, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
  }

  private fun setupView(uiModel: HiddenInformationItemUI) {
    // The token id row is hidden on every update, though its subtitle is still filled in below.
    binding.firebaseTokenId.isVisible = false
    binding.userId.setSubtitle(uiModel.userId)
    binding.authToken.setSubtitle(uiModel.authToken)
    binding.firebaseToken.setSubtitle(uiModel.firebaseToken)
    binding.firebaseTokenId.setSubtitle(uiModel.firebaseTokenId)
    binding.firebaseTokenStatus.setSubtitle(uiModel.firebaseTokenStatus)
  }

  private fun setupObserver() {
    viewModel.uiModel.observe(viewLifecycleOwner) { uiModel -> setupView(uiModel) }
    viewModel.popBackEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().popBackStack()
    })
  }

  private fun setupMenu() {
    // Tying the provider to the view lifecycle at RESUMED adds the menu only while the view is
    // resumed and drops it once the view is destroyed.
    requireActivity().addMenuProvider(
        object : MenuProvider {
          override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.hidden_info_menu, menu)
          }

          override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
              android.R.id.home -> viewModel.onBackAction()
              R.id.action_copy_all -> viewModel.copyAllClick()
            }
            // True is returned for every item, including unmatched ids, so each selection counts
            // as handled here.
            return true
          }
        },
        viewLifecycleOwner,
        Lifecycle.State.RESUMED)
  }
}
