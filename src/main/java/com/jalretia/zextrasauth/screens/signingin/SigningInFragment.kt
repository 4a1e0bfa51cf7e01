/*
 * Shows the signing-in screen bound to SigningInViewModel and turns its one-shot events into
 * navigation. The fragment either pops back, launches the two-factor activity and reports its
 * result to the view model, or shows an error dialog. Each dialog's follow-up step runs on
 * dismissal, so closing it any way continues the flow.
 */
package com.jalretia.zextrasauth.screens.signingin

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.EventObserver
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import com.jalretia.zextrasauth.databinding.FragmentSigningInBinding
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsLoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SigningInFragment : Hilt_SigningInFragment() {
	private lateinit var binding: FragmentSigningInBinding
	private val viewModel: SigningInViewModel by viewModels()

	/**
	 * Registered as a field initializer so the launcher exists before the fragment starts. Any
	 * result other than RESULT_OK, including the user backing out, sends the view model back.
	 */
	private val startForResult =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK)
				viewModel.otpValidated()
			else
				viewModel.goBack()
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = FragmentSigningInBinding.inflate(inflater, container, false).apply {
			viewmodel = viewModel
		}
		this.binding = binding
		// Ties layout LiveData bindings to the view's lifecycle rather than the fragment's.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupNavigation()
	}

	private fun setupNavigation() {
		viewModel.goBackEvent.observe(viewLifecycleOwner, EventObserver {
			findNavController().popBackStack()
		})
		viewModel.openOTPEvent.observe(viewLifecycleOwner, EventObserver { otpMethodList: List<OTPMethod> ->
			val context = this.context ?: return@EventObserver
			startForResult.launch(
				TwoFactorsLoginActivity.getIntent(
					context,
					otpMethodList,
					true
				)
			)
		})
		// Takes a string resource id; after the dialog closes, the login-page callback runs before
		// ZxAuthActivity.start(false).
		viewModel.showErrorAndReloadLoginPageEvent.observe(viewLifecycleOwner, EventObserver {
			showAlertDialog(getString(it)) {
				ZxAuthConfig.onLoginPageShowedCode()
				ZxAuthActivity.start(false)
			}
		})
		viewModel.showErrorAlertDialogEvent.observe(viewLifecycleOwner, EventObserver {
			showAlertDialog(getString(it)) {
				viewModel.goBack()
			}
		})
		viewModel.showStringErrorAlertDialogEvent.observe(viewLifecycleOwner, EventObserver {
			showAlertDialog(it) {
				viewModel.goBack()
			}
		})
		viewModel.showScreenLockRequiredDialogEvent.observe(viewLifecycleOwner, EventObserver {
			viewModel.goBack()
			(activity as ZxAuthActivity).showPINRequiredAlert()
		})
	}

	private fun showAlertDialog(message: String, onDismiss: () -> Unit) {
		MaterialAlertDialogBuilder(requireContext()).apply {
			setTitle(R.string.error)
			setMessage(message)
			// The empty handler only closes the dialog; the dismiss listener does the work.
			setPositiveButton(android.R.string.ok) { _, _ -> }
			setOnDismissListener { onDismiss() }
		}.show()
	}
}
