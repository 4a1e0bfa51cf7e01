/*
 * Screen where the user enters a one-time code for one of the OTP methods passed in its intent.
 * onCreate binds the layout to TwoFactorsViewModel and hands it the method list and whether the
 * sign-in screen opened it. It also fills the method picker with each method's label. The view
 * model's dismiss event sets the activity result and finishes. Its other-account event opens
 * sign-in and finishes. getIntent and start write the same two extras that onCreate reads.
 */
package com.jalretia.zextrasauth.screens.twofactors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import com.google.android.material.snackbar.Snackbar
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.ZxAuth
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.EventObserver
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import com.jalretia.zextrasauth.databinding.ActivityTwoFactorsLoginBinding
import com.jalretia.zextrasauth.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TwoFactorsLoginActivity : Hilt_TwoFactorsLoginActivity() {
  /**
   * Set during super.onCreate, so it can be used by the observers registered afterwards.
   */
  @Inject lateinit var zxAuth: ZxAuth

  private val viewModel: TwoFactorsViewModel by viewModels()
  private lateinit var binding: ActivityTwoFactorsLoginBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must come first: field injection happens inside this call.
    super.onCreate(savedInstanceState)
    binding = ActivityTwoFactorsLoginBinding.inflate(layoutInflater)
    binding.viewmodel = viewModel
    binding.lifecycleOwner = this
    setContentView(binding.root)
    // A missing extra gives an empty list. setup then leaves no method chosen, and authenticate
    // answers with the invalid-code snackbar.
    val otpList = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_OTP_LIST, OTPMethod::class.java)
      ?: arrayListOf()
    // With the extra missing, the caller counts as the sign-in screen.
    viewModel.setup(otpList, intent.getBooleanExtra(EXTRA_FROM_LOGIN_ACTIVITY, true))
    // The entries use viewModel.label, so the picked text equals the value authenticate matches
    // against the list.
    binding.otpSelectionTextView.setAdapter(
      ArrayAdapter(this, R.layout.item_otp_selection, otpList.map { viewModel.label(it) })
    )
    setupNavigation()
  }

  private fun setupNavigation() {
    // Each snackbarText event shows its string resource as a short snackbar.
    binding.root.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
    viewModel.dismissEvent.observe(this, EventObserver { validated ->
      // Started by the sign-in screen, the result goes back to it; started for an expired
      // session, an accepted code resumes the app's session.
      if (validated && viewModel.fromLoginActivity.value == false) {
        ZxAuthConfig.performOnLoginSuccess()
      }
      // RESULT_OK only for an accepted code, so a caller waiting for the result can tell success
      // from a dismissal.
      setResult(if (validated) RESULT_OK else RESULT_CANCELED)
      finish()
    })
    // Opens sign-in for another account and closes this screen without setting a result.
    viewModel.loginWithOtherAccountEvent.observe(this, EventObserver {
      zxAuth.showLogin()
      finish()
    })
  }

  companion object {
    private const val EXTRA_OTP_LIST = "EXTRA_OTP_LIST"
    private const val EXTRA_FROM_LOGIN_ACTIVITY = "EXTRA_FROM_LOGIN_ACTIVITY"

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra only takes that
     * type.
     */
    fun getIntent(context: Context, otpList: List<OTPMethod>, fromLoginActivity: Boolean): Intent =
      Intent(context, TwoFactorsLoginActivity::class.java)
        .putParcelableArrayListExtra(EXTRA_OTP_LIST, ArrayList(otpList))
        .putExtra(EXTRA_FROM_LOGIN_ACTIVITY, fromLoginActivity)

    /**
     * Opens the screen from outside any activity, when refreshing the session asks for a code.
     */
    fun start(otpList: List<OTPMethod>, fromLoginActivity: Boolean) {
      val app = ZxAuthConfig.application
      // NEW_TASK is required to start an activity from the application context rather than from an
      // activity.
      app.startActivity(
        getIntent(app, otpList, fromLoginActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }
  }
}
