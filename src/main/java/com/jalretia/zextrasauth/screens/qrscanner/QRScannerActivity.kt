/*
 * Hosts a full-screen barcode scanner driven by a journeyapps CaptureManager, and turns the view
 * model's events into dialogs or into closing the screen. `onCreate` must bind the layout and call
 * `setupView` to create the CaptureManager. The resume, pause, destroy and save-state overrides
 * all forward to that lateinit field. Camera permission results go back to the view model, which
 * decides whether the missing-permission dialog appears.
 */
package com.jalretia.zextrasauth.screens.qrscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.journeyapps.barcodescanner.CaptureManager
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.common.EventObserver
import com.jalretia.zextrasauth.databinding.ActivityQRScannerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QRScannerActivity : Hilt_QRScannerActivity() {
  private val viewModel by viewModels<QRScannerViewModel>()
  private lateinit var binding: ActivityQRScannerBinding
  private lateinit var capture: CaptureManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityQRScannerBinding.inflate(layoutInflater)
    binding.viewmodel = viewModel
    setContentView(binding.root)
    // Lets the window draw behind the system bars, so content can reach the screen edges.
    window.setFlags(
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
    setupBackButtonMargins(binding.backButton)
    setupView(savedInstanceState)
    setupNavigation()
  }

  override fun onResume() {
    super.onResume()
    capture.onResume()
  }

  override fun onPause() {
    super.onPause()
    capture.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    capture.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    capture.onSaveInstanceState(outState)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // The scanner view gets the key first; only keys it does not handle fall through to the
    // default activity handling.
    return binding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The request code is not inspected; the camera permission is read afresh, and only a denied
    // result makes the view model raise its dialog event.
    viewModel.onCameraPermissionResult(isCameraPermissionGranted())
  }

  private fun setupView(savedInstanceState: Bundle?) {
    capture = CaptureManager(this, binding.barcodeScanner)
    // Reads scan settings from the launching intent and restores any state saved in
    // `onSaveInstanceState`; `decode` then starts scanning.
    capture.initializeFromIntent(intent, savedInstanceState)
    capture.decode()
  }

  private fun isCameraPermissionGranted() =
    ContextCompat.checkSelfPermission(
      this,
      Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

  private fun setupNavigation() {
    viewModel.showMissingPermissionsDialogEvent.observe(this, EventObserver {
      showMissingPermissionsDialog()
    })
    viewModel.showRemoveAccountsDialogEvent.observe(this, EventObserver {
      showRemoveOtherAccountsAlert()
    })
    viewModel.dismissEvent.observe(this, EventObserver {
      finish()
    })
  }

  private fun showMissingPermissionsDialog() {
    // Both the OK button and any dismissal close the activity, so the scanner does not stay open
    // without camera access.
    MaterialAlertDialogBuilder(this)
      .setTitle(R.string.no_camera_permission_title)
      .setMessage(R.string.no_camera_permission_msg)
      .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
      .setOnDismissListener { finish() }
      .show()
  }

  private fun showRemoveOtherAccountsAlert() {
    MaterialAlertDialogBuilder(this)
      .setTitle(R.string.remove_all_accounts_title)
      .setMessage(R.string.remove_all_accounts_msg)
      .setPositiveButton(android.R.string.ok) { _, _ ->
      }
      .show()
  }
}
