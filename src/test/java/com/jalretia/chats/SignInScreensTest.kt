/*
 * Drives the sign-in flow under Robolectric the way a user would. Each test launches the app,
 * takes the ZxAuthActivity it starts, and moves through fragments by typing, clicking and waiting
 * with AppTestKit. Robolectric does not deliver activity results by itself, so returnResultTo
 * hands a finished activity's result back to its caller before the flow can go on. Dialogs are
 * read and confirmed through ShadowDialog's latest dialog, so each check has to follow the action
 * that opens that dialog. The tests cover two-factor login, session renewal, field checks, stored
 * accounts after logout and QR code login.
 */
package com.jalretia.chats

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalretia.chats.AppTestKit.SERVER
import com.jalretia.chats.AppTestKit.click
import com.jalretia.chats.AppTestKit.next
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.type
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.screens.MainActivity
import com.jalretia.chats.screens.roomslist.RoomsListFragment
import com.jalretia.stubs.server.ChatsServer
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import com.jalretia.zextrasauth.screens.account.AccountFragment
import com.jalretia.zextrasauth.screens.email.EmailFragment
import com.jalretia.zextrasauth.screens.qrscanner.QRScannerActivity
import com.jalretia.zextrasauth.screens.signingin.SigningInFragment
import com.jalretia.zextrasauth.screens.startup.StartupFragment
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsLoginActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The sign-in screens' jobs as the app runs them, from the ZxAuthActivity that MainActivity starts.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {

  /**
   * Uses the auth library's nav host id, so this returns the fragment ZxAuthActivity currently
   * shows.
   */
  private fun ZxAuthActivity.shown() = shownFragment(R.id.nav_host_fragment)

  /**
   * The wait for EmailFragment makes sure the email fields exist before signInWith types into
   * them.
   */
  private fun ZxAuthActivity.toEmailScreen() {
    type(R.id.server_edit_text, SERVER)
    click(R.id.continue_button)
    waitUntil { shown() is EmailFragment }
  }

  /**
   * Only types and clicks; each caller waits for whatever screen, dialog or error comes next.
   */
  private fun ZxAuthActivity.signInWith(email: String, password: String) {
    type(R.id.email_edit_text, email)
    type(R.id.password_edit_text, password)
    click(R.id.email_login_button)
  }

  /** Waits, with time passing, until this text shows on screen (a snackbar shows after the one before it goes). */
  private fun Activity.waitForText(text: Int) = waitUntil {
    // Each poll moves the looper clock on by 100 ms, so timed snackbar dismissals run and the next
    // snackbar can appear.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    // findViewsWithText matches views against the resolved string resource, and a match counts
    // only if it is actually shown.
    ArrayList<View>().also { window.decorView.findViewsWithText(it, getString(text), View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
  }

  /** The message of the dialog on screen, once one shows. */
  private fun dialogMessage(): String {
    // The latest dialog may still be null or an earlier dialog, so the wait is for one that is
    // showing.
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
  }

  /**
   * Assumes the latest dialog is an AlertDialog; pressing its positive button is how these tests
   * dismiss every message.
   */
  private fun pressOk() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

  /** Hands the finished activity's result back to the one that started it, as the system does. */
  private fun Activity.returnResultTo(caller: Activity) {
    // The result code and intent are final only once the activity is finishing.
    waitUntil { isFinishing }
    // receiveResult takes the intent this activity was started with, so the caller's shadow can
    // match it to the request it made.
    shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
  }

  /**
   * Uses the chats app's own R, because MainActivity's nav host id belongs to the app and not to
   * the auth library.
   */
  private fun MainActivity.showsRooms() = waitUntil { shownFragment(com.jalretia.chats.R.id.nav_host_fragment) is RoomsListFragment }

  @Test
  fun aTwoFactorAccountGoesBackOrSignsInWithTheCodeOfTheChosenMethod() {
    AppTestKit.launch()
    val auth = next(ZxAuthActivity::class.java)
    auth.toEmailScreen()
    auth.signInWith("bob@example.com", "bob-secret")
    // The first attempt tries the back path: its result must bring ZxAuthActivity back to the
    // email screen before the second sign-in.
    val back = next(TwoFactorsLoginActivity::class.java)
    back.click(R.id.back_button)
    back.returnResultTo(auth)
    waitUntil { auth.shown() is EmailFragment }
    auth.signInWith("bob@example.com", "bob-secret")
    val twoFactors = next(TwoFactorsLoginActivity::class.java)
    val method = twoFactors.findViewById<AutoCompleteTextView>(R.id.otp_selection_text_view)
    // Passing false to setText picks the first offered method without running the dropdown's
    // filter.
    method.setText(method.adapter.getItem(0).toString(), false)
    // ChatsServer.otpCode gives the code the server expects for this account.
    twoFactors.type(R.id.otp_code_edit_text, ChatsServer.otpCode("bob@example.com"))
    twoFactors.click(R.id.authenticate_button)
    // The authenticate result has to reach ZxAuthActivity before it starts MainActivity.
    twoFactors.returnResultTo(auth)
    next(MainActivity::class.java).showsRooms()
    // The account is kept, as a password sign-in keeps it
    assertEquals("bob@example.com", AuthTestKit.accountDao(AppTestKit.app).getCurrent()?.email)
  }

  @Test
  fun theTwoFactorScreenOfASessionRenewalOffersAnotherAccount() {
    AppTestKit.launch()
    next(ZxAuthActivity::class.java)
    // As ZxAuth.manageSessionUpdate opens it when renewing the session asks for a code
    TwoFactorsLoginActivity.start(listOf(OTPMethod("totp", "Authenticator app")), fromLoginActivity = false)
    val renewal = next(TwoFactorsLoginActivity::class.java)
    assertFalse(renewal.findViewById<View>(R.id.back_button).isShown)
    renewal.click(R.id.other_account_login)
    // Choosing another account finishes the renewal screen, and a new ZxAuthActivity opens on the
    // startup screen.
    waitUntil { renewal.isFinishing }
    val login = next(ZxAuthActivity::class.java)
    waitUntil { login.shown() is StartupFragment }
  }

  @Test
  fun theEmailScreenRefusesBadFieldsAndAWrongPasswordShowsAnError() {
    AppTestKit.launch()
    val auth = next(ZxAuthActivity::class.java)
    auth.toEmailScreen()
    // "alice@" has no domain, so the email error shows; next the empty password brings the
    // password error, and neither error leaves the email screen.
    auth.signInWith("alice@", "alice-secret")
    auth.waitForText(R.string.email_invalid_error)
    auth.signInWith("alice@example.com", "")
    auth.waitForText(R.string.password_invalid_error)
    assertEquals(EmailFragment::class.java, auth.shown()!!::class.java)

    // A well-formed but wrong password reaches the server, whose refusal shows as a dialog; after
    // OK the email screen stays.
    auth.signInWith("alice@example.com", "not-the-password")
    assertEquals(auth.getString(R.string.error_invalid_credentials), dialogMessage())
    pressOk()
    waitUntil { auth.shown() is EmailFragment }
  }

  @Test
  fun aStoredAccountIsOfferedAfterLogoutAndSignsInAgain() {
    AppTestKit.launch()
    val first = AppTestKit.signIn("alice@example.com", "alice-secret")
    first.showsRooms()
    // Logout runs only after waitForSessionSetup returns, so it acts on a session whose setup has
    // finished.
    AppTestKit.waitForSessionSetup()
    AppTestKit.app.sessionService.logout(first)

    val auth = next(ZxAuthActivity::class.java)
    waitUntil { auth.shown() is AccountFragment }
    // substringBefore(' ') keeps only the title's first word, the user's first name, whatever
    // follows it.
    assertEquals("Alice", auth.findViewById<TextView>(R.id.account_title).text.toString().substringBefore(' '))

    // Another account: the startup screen with the account's server, and back
    auth.click(R.id.other_account_button)
    waitUntil { auth.shown() is StartupFragment }
    assertEquals("https://$SERVER", auth.findViewById<TextView>(R.id.server_edit_text).text.toString())
    // A QR code login would remove the stored accounts: the scanner warns first
    auth.click(R.id.qr_code_button)
    // The warning is read from the latest dialog while the scanner activity has been started; OK
    // closes it, and back then returns from the startup screen to the account screen.
    next(QRScannerActivity::class.java)
    assertEquals(auth.getString(R.string.remove_all_accounts_msg), dialogMessage())
    pressOk()
    auth.click(R.id.back_button)
    waitUntil { auth.shown() is AccountFragment }

    auth.click(R.id.use_this_account_button)
    waitUntil { auth.shown() is SigningInFragment }
    next(MainActivity::class.java).showsRooms()
  }

  @Test
  fun theQrScannerAsksForTheCameraAndSignsInWithAScannedCode() {
    AppTestKit.launch()
    val auth = next(ZxAuthActivity::class.java)
    auth.click(R.id.qr_code_button)
    val refused = next(QRScannerActivity::class.java)
    // No stored account, so no warning; the camera is asked for and refused
    assertNull(ShadowDialog.getLatestDialog())
    // lastRequestedPermission is what the scanner asked for at start; calling
    // onRequestPermissionsResult with DENIED replays the system's answer by hand.
    val request = shadowOf(refused).lastRequestedPermission
    assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
    refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
    assertEquals(auth.getString(R.string.no_camera_permission_msg), dialogMessage())
    pressOk()
    waitUntil { refused.isFinishing }

    auth.click(R.id.qr_code_button)
    val scanner = next(QRScannerActivity::class.java)
    // The code is JSON naming the password method, the account's credentials and the server
    // endpoint; trimMargin strips the second line's margin and leaves a newline, which JSON allows
    // as whitespace.
    val code = """{"auth_method":"password","auth_payload":{"user":"carol@example.com","password":"carol-secret"},
      |"auth_endpoint":[{"url":"$SERVER"}]}""".trimMargin()
    // The decoder hands what it read to the callback the scanner's view holds
    val barcodeView = scanner.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).barcodeView
    // The private callback field of the BarcodeView is read by reflection, since no camera decodes
    // frames under Robolectric.
    val decoded = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(barcodeView) as BarcodeCallback
    // Calling it with a QR_CODE Result whose text is the JSON stands in for a scan; the raw bytes,
    // result points and source data are passed as null.
    decoded.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
    scanner.returnResultTo(auth)
    next(MainActivity::class.java).showsRooms()
  }
}
