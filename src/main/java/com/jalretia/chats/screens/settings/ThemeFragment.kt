/*
 * Lets the user pick a light, dark or default theme from a radio group, stores the choice in
 * PreferencesDao and applies it at once through AppCompatDelegate. setupView checks the button for
 * the stored theme before attaching the listener, so restoring the screen neither rewrites the
 * preference nor reapplies the night mode.
 */
package com.jalretia.chats.screens.settings

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.jalretia.chats.R
import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.FragmentThemeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThemeFragment : Hilt_ThemeFragment<FragmentThemeBinding>(R.layout.fragment_theme, FragmentThemeBinding::bind) {

  @Inject lateinit var preferencesDao: PreferencesDao

  override fun onFragmentReady() {
    setupView()
  }

  private fun setupView() {
    binding.themeRadioGroup.clearCheck()
    val selectedTheme = preferencesDao.selectedTheme
    when (selectedTheme) {
      Enums.AppTheme.LIGHT -> binding.radioLight.isChecked = true
      Enums.AppTheme.DARK -> binding.radioDark.isChecked = true
      Enums.AppTheme.SYSTEM_DEFAULT, Enums.AppTheme.SET_BY_BATTERY_SAVER -> binding.radioDefault.isChecked = true
      else -> {}
    }
    // Any id other than dark or light maps to the default: SET_BY_BATTERY_SAVER up to API 27,
    // SYSTEM_DEFAULT above.
    binding.themeRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
      preferencesDao.selectedTheme = when {
        checkedId == R.id.radio_dark -> Enums.AppTheme.DARK
        checkedId == R.id.radio_light -> Enums.AppTheme.LIGHT
        else -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) Enums.AppTheme.SET_BY_BATTERY_SAVER else Enums.AppTheme.SYSTEM_DEFAULT
      }
      // Reads back the value just stored and passes its value field as the night mode.
      AppCompatDelegate.setDefaultNightMode(preferencesDao.selectedTheme.value)
    }
  }
}
