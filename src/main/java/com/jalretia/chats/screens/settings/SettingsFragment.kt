/*
 * Builds the settings screen, where each click is passed to SettingsViewModel, which answers with
 * one-shot events. This fragment turns those events into navigation actions, system intents, a
 * logout call or a license screen. The view model's uiModel LiveData drives the user section and
 * the meeting row. The app version is read in onViewCreated and pushed into the view model, which
 * then shows it on screen and adds it to support mail. Failures such as a missing mail app go back
 * through the view model and appear via its snackbarText.
 */
package com.jalretia.chats.screens.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.aboutlibraries.LibsBuilder
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.databinding.FragmentSettingsBinding
import com.jalretia.chats.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>(
  R.layout.fragment_settings,
  FragmentSettingsBinding::bind
) {

  /**
   * Used only to fill the user email and server lines of the support mail body.
   */
  @Inject
  lateinit var preferencesDao: PreferencesDao

  /**
   * Used only by the logout event handler.
   */
  @Inject
  lateinit var sessionService: SessionService

  /**
   * viewModels() scopes the view model to this fragment, so it survives configuration changes.
   */
  private val viewModel: SettingsViewModel by viewModels()

  /**
   * Reads versionName for this app's own package. If the lookup throws, the trace is printed and
   * appVersion is left unset, so the version label and mail body use whatever it held before.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    try {
      val versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
      viewModel.setAppVersion(versionName)
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
  }

  override fun onFragmentReady() {
    // Gives data-bound LiveData in the layout the view lifecycle, so it stops updating when the
    // view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    setupView()
    setupObservers()
    setupNavigation()
    setupSnackbar()
  }

  private fun setupView() {
    // Each click only notifies the view model; the actual work happens in the observers registered
    // in setupNavigation.
    binding.notificationSettings.setOnClickListener { viewModel.openNotificationsPage() }
    binding.themeSettings.setOnClickListener { viewModel.openThemePage() }
    binding.conversationSettings.setOnClickListener { viewModel.openConversationSettingsPage() }
    binding.meetingSettings.setOnClickListener { viewModel.openMeetingSettingsPage() }
    binding.logoutSettings.setOnClickListener { viewModel.logout() }
    binding.contactUsSettings.setOnClickListener { viewModel.contactUs() }
    binding.licensesSettings.setOnClickListener { viewModel.openLicensesPage() }
    binding.thirdPartySettings.setOnClickListener { viewModel.openThirdPartyPage() }
    binding.versionNumberTextView.setOnClickListener { viewModel.versionNumberClick() }
  }

  /**
   * Runs again on every uiModel emission. The version text comes from appVersion rather than
   * uiModel, so it is refreshed only when uiModel emits.
   */
  private fun setupView(uiModel: SettingsViewItemUI) {
    setupUserSection(uiModel)
    binding.meetingSettings.isVisible = uiModel.showMeetingSettings
    binding.versionNumberTextView.text = viewModel.appVersion.value
  }

  private fun setupUserSection(uiModel: SettingsViewItemUI) {
    binding.userSectionSettings.setOnClickListener { viewModel.openUserPage() }
    binding.settingsAvatar.setup(uiModel.avatarItem)
    binding.settingsUserName.text = uiModel.userName
    binding.settingsUserStatus.isVisible = uiModel.userStatusVisible
    binding.settingsUserStatus.text = uiModel.userStatus
  }

  private fun setupObservers() {
    // Null emissions are skipped, leaving the previous rendering in place.
    viewModel.uiModel.observe(viewLifecycleOwner) { it?.let(::setupView) }
  }

  private fun setupNavigation() {
    viewModel.openUserPageEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(R.id.action_settingsFragment_to_userPageFragment)
    })

    viewModel.openNotificationsEvent.observe(viewLifecycleOwner, EventObserver {
      // Opens the system notification settings page for this app. The package is passed under two
      // sets of keys: the app_package and app_uid pair read by older platform versions, and the
      // android.provider key read by newer ones.
      Intent().apply {
        action = "android.settings.APP_NOTIFICATION_SETTINGS"
        putExtra("app_package", context?.packageName)
        putExtra("app_uid", context?.applicationInfo?.uid)
        putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
        startActivity(this)
      }
    })

    viewModel.openThemeEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(R.id.action_settingsFragment_to_themeFragment)
    })

    viewModel.openConversationSettingsEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(R.id.action_settingsFragment_to_settingsConversationFragment)
    })

    viewModel.openMeetingEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(R.id.action_settingsFragment_to_settingsMeetingFragment)
    })

    viewModel.logoutEvent.observe(viewLifecycleOwner, EventObserver {
      sessionService.logout(requireContext())
    })

    viewModel.contactUsEvent.observe(viewLifecycleOwner, EventObserver {
      // ACTION_SENDTO with a mailto URI targets mail apps only. If none is installed, the error
      // string goes to the view model instead of the exception escaping.
      val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse(setupMailTo())
      }
      try {
        startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        viewModel.manageError(R.string.no_mail_app_found)
      }
    })

    viewModel.openLicensesEvent.observe(viewLifecycleOwner, EventObserver {
      val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://www.vendor.example/licenses/")
      }
      startActivity(intent)
    })

    viewModel.openThirdPartyEvent.observe(viewLifecycleOwner, EventObserver {
      // Skipped when the fragment is no longer attached to an activity.
      activity?.let { activity ->
        LibsBuilder()
          .withActivityTitle(getString(R.string.third_party_licenses_title))
          .start(activity)
      }
    })

    // Fires from the version label's click handler; the view model decides when the event is
    // emitted.
    viewModel.openHiddenInfoPageEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(R.id.action_settingsFragment_to_hiddenInformationFragment)
    })
  }

  /**
   * Builds the mailto URI. The subject comes from mobile_feedback. The body starts with a prompt
   * and blank lines for the user's text, then lists the stored email, server, app name and
   * version, SDK level and device model. trimIndent strips the shared leading whitespace of the
   * raw string.
   */
  private fun setupMailTo(): String {
    val body = """
                ${getString(R.string.add_description_here)}:
                
                
                
                
                User email: ${preferencesDao.email}
                Server: ${preferencesDao.server}
                App Version: ${getString(R.string.app_name)} ${viewModel.appVersion.value}
                OS: Android ${Build.VERSION.SDK_INT}
                Device: ${Build.MODEL} 
            """.trimIndent()

    return "mailto:support@vendor.example?&subject=${getString(R.string.mobile_feedback)}&body=$body"
  }

  /**
   * Shows each text posted to snackbarText as a short snackbar, tied to the view lifecycle; it
   * does nothing if the view is already gone.
   */
  private fun setupSnackbar() {
    view?.setupSnackbar(
      viewLifecycleOwner,
      viewModel.snackbarText,
      Snackbar.LENGTH_SHORT
    )
  }
}
