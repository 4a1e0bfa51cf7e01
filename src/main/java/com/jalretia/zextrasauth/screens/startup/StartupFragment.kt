/*
 * Startup screen that binds its layout to StartupViewModel and turns the view model's one-shot
 * events into actions: the email screen, the signing-in screen with the credentials a scanned QR
 * code carries, the QR scanner, joining a meeting, or going back. A scan result goes from the
 * scanner launcher into viewModel.manageQRCode, and the view model answers with one of these
 * events. Every observer is bound to the view lifecycle, so each new view sets them up again.
 */
package com.jalretia.zextrasauth.screens.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.EventObserver
import com.jalretia.zextrasauth.databinding.FragmentStartupBinding
import com.jalretia.zextrasauth.extensions.setupSnackbar
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartupFragment : Hilt_StartupFragment() {
  /**
   * Set in onCreateView, which runs before onViewCreated reads binding.backButton.
   */
  private lateinit var binding: FragmentStartupBinding
  private val viewModel: StartupViewModel by viewModels()

  /**
   * The scanner hands back the text of the code it read; a cancelled scan gives no contents.
   */
  private val scanQRCode = registerForActivityResult(ScanContract()) { result ->
    result.contents?.let { viewModel.manageQRCode(it) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The layout's data-binding variable gets the view model, so the layout's expressions read its
    // state.
    binding = FragmentStartupBinding.inflate(inflater, container, false).apply {
      viewmodel = viewModel
    }
    // Without a lifecycle owner, LiveData in binding expressions would not update the views. The
    // view's owner stops those updates when the view is destroyed, even if the fragment stays
    // alive.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupBackButtonMargins(binding.backButton)
    // Each new errorText value shows as a short snackbar on this view.
    view.setupSnackbar(viewLifecycleOwner, viewModel.errorText, Snackbar.LENGTH_SHORT)
    setupNavigation()
  }

  private fun setupNavigation() {
    viewModel.goToEmailEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(StartupFragmentDirections.actionStartupFragmentToEmailFragment(it))
    })
    // A code that carries no server is ignored, because the signing-in screen takes the server as
    // a non-null argument.
    viewModel.signInEvent.observe(viewLifecycleOwner, EventObserver { qrCode ->
      val server = qrCode.server ?: return@EventObserver
      findNavController().navigate(
        StartupFragmentDirections.actionStartupFragmentToSigningInFragment(
          qrCode.email, qrCode.password, server, true
        )
      )
    })
    viewModel.openQRScannerEvent.observe(viewLifecycleOwner, EventObserver {
      // The scanner reads only QR codes, with this app's capture activity and no beep. Its result
      // comes back through scanQRCode.
      scanQRCode.launch(
        ScanOptions()
          .setCaptureActivity(QRScannerActivity::class.java)
          .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
          .setBeepEnabled(false)
      )
    })
    viewModel.openJoinMeetingEvent.observe(viewLifecycleOwner, EventObserver {
      ZxAuthConfig.showEnterMeetingPageCode()
    })
    viewModel.goBackEvent.observe(viewLifecycleOwner, EventObserver {
      // Goes back to the screen below this one on the navigation stack.
      findNavController().popBackStack()
    })
  }
}
