/*
 * A web screen that shows the latest terms and conditions. BaseWebActivity renders the view
 * model's templateState into the WebView, with pb as the progress view. On setup it requests the
 * terms and turns the bottom back and continue buttons into Decline and Accept. Decline and the
 * system back action both open a sign-out confirmation, and that dialog's "No" branch requests the
 * terms again. Link taps in the page are routed by scheme to a mail app, the dialer or a browser.
 * The bottom bar is shown once content loads, and load errors go through handleErrors, which
 * finishes with result code 0.
 */
package com.mobile.whitelabel.presentation.main.terms

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.core.view.isVisible

import app.dialog.actions.DialogType
import app.events.dialPhoneWithFallback
import app.events.openUrlInBrowser
import app.events.sendMessageIntent
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseWebActivity
import com.mobile.whitelabel.databinding.ActivityTermsAndConditionsBinding
import com.mobile.whitelabel.models.error.ErrorResponse
import com.tenantcloud.tenant.R
import terms.acceptance.TermsEventHandler
import terms.acceptance.TermsNavigationAction
import terms.acceptance.TermsViewModel

class TermsAndConditionsActivity : BaseWebActivity<ActivityTermsAndConditionsBinding, TermsViewModel>(
  TermsViewModel::class,
) {

  private companion object {
    /**
     * Result code used when an error handler finishes the screen; 0 is the value of
     * Activity.RESULT_CANCELED.
     */
    const val defaultCode: Int = 0
  }

  override fun webView(): WebView = requireBinding().webview

  override fun htmlContentLiveData() = requireViewModel().templateState

  override fun progressView(): View = requireBinding().pb.root

  override fun configureScreen(savedInstanceState: Bundle?) {
    // The result arrives later through templateState, which the base class renders.
    requireViewModel().getLatestTermAndConditions()

    requireBinding().bottomNavigation.backButton.apply {
      isVisible = true
      setText(R.string.decline)
      setOnClickListener {
        showSignOutDialog()
      }
    }

    requireBinding().bottomNavigation.continueButton.apply {
      isVisible = true
      setText(R.string.accept)
      setOnClickListener {
        requireViewModel().acceptTerms()
      }
    }

    // Accepted: the main screen opens, or the sign-in that asked gets RESULT_OK; an error is shown.
    requireViewModel().acceptState.observe(this, TermsEventHandler(this))

    // Back does not leave the screen; it asks for sign-out in the same way Decline does.
    onBackPressedDispatcher.addBackPressCallback {
      showSignOutDialog()
    }
  }

  fun showSignOutDialog() {
    showDialog(
      message = getString(R.string.terms_sign_out_message),
      positiveButtonTitle = getString(R.string.yes),
      negativeButtonTitle = getString(R.string.no),
      // Signing out logs out, then opens the auth screen (TermsNavigationAction).
      positiveFunction = TermsNavigationAction(this),
      negativeFunction = {
        requireViewModel().getLatestTermAndConditions()
      },
      title = getString(R.string.sign_out),
      dialogType = DialogType.WARNING,
    )
  }

  override fun shouldOverrideUrlLoading(request: WebResourceRequest) {
    val urlString = request.url.toString()

    when {
      // For a mailto link, the part after the scheme is passed as the recipient and the full URL
      // as the second argument.
      urlString.startsWith("mailto:") -> {
        sendMessageIntent(
          this,
          urlString.removePrefix("mailto:"),
          urlString,
          dialog
        )
      }

      // For a tel link, the number after the prefix goes to the dialer helper, which is given the
      // dialog for its fallback.
      urlString.startsWith("tel:") -> {
        dialPhoneWithFallback(this, urlString.removePrefix("tel:"), dialog)
      }

      else -> {
        // Every other scheme, including http and https, is handed to the browser helper.
        openUrlInBrowser(this, urlString, dialog)
      }
    }
  }

  override fun loadContent() {
    super.loadContent()
    // The bottom bar is made visible only after the base class has loaded the content.
    requireBinding().bottomNavigation.root.isVisible = true
  }

  override fun onLiveDataError(error: ErrorResponse) {
    handleErrors(error) {
      // The fallback finishes the activity with defaultCode as its result.
      defaultCode.setResultAndFinish()
    }
  }
}
