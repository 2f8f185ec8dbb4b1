/*
 * Base screen that builds its ViewBinding by reflection and gets a Koin view model of a given
 * class. onCreateView creates the binding, then calls onParseIntent with the activity's intent and
 * then onViewReady. The binding stays readable until onDestroyView clears it. The dialog holder,
 * in-app update repository and data store are injected lazily by Koin, and the dialog holder needs
 * the activity and the view lifecycle owner when first used. handleErrors sends some error
 * statuses to re-login, maintenance, an update or a support dialog, and hands the rest to the
 * caller; the showDialog overloads wrap descriptions for DialogHolder2.
 */
package com.mobile.whitelabel.base

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.DeviceInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.base.extension.setClickableEmailSpan
import com.mobile.whitelabel.base.extension.toSpannableBoldAndLink
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.maintenance.MaintenanceActivity
import com.tenantcloud.tenant.R
import inappupdate.CredentialsRepository
import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import datastore.AppDataStore
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import app.events.openUrlInBrowser
import java.io.IOException
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * outClazz supplies the view model class at runtime because VM is erased. The binding class is
 * read from the generic superclass instead, so a subclass must extend BaseFragment directly and
 * give a concrete binding type as its first type argument.
 */
abstract class BaseFragment<T : ViewBinding, VM : ViewModel>(private val outClazz: KClass<VM>) :
    Fragment() {

    /**
     * The parameters are resolved on first access, so this must not be read before the view
     * exists; viewLifecycleOwner throws before that point.
     */
    val dialog by inject<DialogHolder2> { parametersOf(requireActivity(), viewLifecycleOwner) }
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: T? = null
    private val inAppUpdate by inject<CredentialsRepository> { parametersOf(requireActivity()) }
    val dataStore by inject<AppDataStore>()

    /**
     * Throws NullPointerException if read outside the view's lifetime.
     */
    private val binding: T
        get() = _binding!!

    // The fragment's arguments reach the view model's SavedStateHandle (screens that read their
    // arguments there, as confirming an e-mail change).
    private val fragmentViewModel: VM by lazy { viewModelForClass(clazz = outClazz, owner = { this }, state = { arguments ?: Bundle() }).value }

    // Inflates the binding class passed as the first type argument of the subclass
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // For a subclass declared as BaseFragment<FragmentLoginBinding, LoginViewModel>, this
        // calls the static FragmentLoginBinding.inflate(inflater, container, false). Passing false
        // leaves attaching the root to the fragment manager. An intermediate generic base class
        // would make the ParameterizedType cast fail.
        _binding = ((this.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments
            .first() as Class<T>)
            .getMethod(
                BIND_METHOD,
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, container, false) as T

        // The binding is assigned first so both hooks can use requireBinding. Intent parsing runs
        // before onViewReady so values read from the intent are ready for it.
        onParseIntent(requireActivity().intent)
        onViewReady(savedInstanceState)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view on the back stack, so the views are released here.
        _binding = null
    }

    /**
     * Runs inside onCreateView, before onViewCreated.
     */
    @Throws(IOException::class)
    abstract fun onViewReady(savedInstanceState: Bundle?)

    open fun onParseIntent(intent: Intent) {}

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }

    /**
     * repeatOnLifecycle cancels collect when the view lifecycle drops below lifecycleState and
     * starts it again from scratch when the state returns. The returned Job ends when the view is
     * destroyed. Call this from onViewReady or later.
     */
    fun collectFlowSafely(
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        collect: suspend () -> Unit
    ): Job = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            collect()
        }
    }

    fun requireBinding() = binding

    fun requireViewModel() = fragmentViewModel

    /** The controller of the nav host this fragment sits in. */
    val navController: NavController
        get() = findNavController()

    /**
     * The click of a screen's back or cancel button: one screen back in the nav host, or the
     * activity's back when the fragment is in none.
     */
    fun getBackClick(): View.OnClickListener = View.OnClickListener {
        // findNavController throws IllegalStateException when no NavController is found, so the
        // failure becomes null here.
        val controller = try { findNavController() } catch (e: IllegalStateException) { null }
        // popBackStack returns false when there is nothing to pop, so the activity's back handling
        // takes over.
        if (controller == null || !controller.popBackStack()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun navigateToAuthScreen(isSignUp: Boolean = false) {
        val intent = Intent(requireActivity(), AuthActivity::class.java).apply {
            putExtra("isSignUp", isSignUp)
            putExtra("navigateToHomeAfterLogin", true)
            // NEW_TASK with CLEAR_TASK removes the existing task, so the auth screen starts as its
            // only activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    /**
     * The string is rebuilt on every read, so this needs an attached context each time.
     */
    val warningCaptchaMessage: SpannableString
        get() {
            val termsOfService = getString(R.string.terms_of_service)
            val privacyPolicy = getString(R.string.privacy_policy)
            // Both names are formatted into the warning text, and the same strings are then used
            // to find the spans to make clickable.
            val warningText = getString(R.string.recaptcha_warning, privacyPolicy, termsOfService)

            return SpannableString(warningText)
                .addClickableSpan(
                    privacyPolicy to {
                        openUrlInBrowser(requireContext(), "https://policies.google.com/privacy", dialog)
                    },
                    termsOfService to {
                        openUrlInBrowser(requireContext(), "https://policies.google.com/terms", dialog)
                    },
                    color = requireContext().getColor(R.color.base_brook)
                )
        }

    /**
     * Only the first matching status is handled. For example, UNAUTHORIZED with isFromAuth true
     * skips the re-login branch, matches none of the other branches, and ends in function(error).
     */
    open fun handleErrors(
        error: ErrorResponse,
        isFromAuth: Boolean = false,
        function: (ErrorResponse) -> Unit = {}
    ) {
        if (error.errorStatus == ErrorStatus.UNAUTHORIZED && !isFromAuth) {
            // finish only schedules the activity's end, so startActivity can still use it
            // afterwards.
            requireActivity().finish()
            requireActivity().startActivity(
                Intent(requireActivity(), AuthActivity::class.java)
                    .putExtra("isRefresh", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else if (error.errorStatus == ErrorStatus.MAINTENANCE_MODE) {
            requireActivity().startActivity(
                Intent(requireActivity(), MaintenanceActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        } else if (error.errorStatus == ErrorStatus.INVALID_VERSION) {
            // Only this branch uses inAppUpdate.
            inAppUpdate.onInvalidVersionError()
        } else if (error.errorStatus == ErrorStatus.SUSPENDED) {
            // For SUSPENDED, resourceMessage is used as the string resource of the support
            // message.
            showCaptchaError(error.resourceMessage)
        } else {
            function(error)
        }
    }

    fun startProgress() = dialog.showProgress()

    fun stopProgress() = dialog.stopProgress()

    fun showDialog(
        spannableString: SpannableString,
        title: String = getString(R.string.error),
        isCancelable: Boolean = true,
        dialogType: DialogType = DialogType.ERROR,
        optionFunction: () -> Unit = {},
    ) = dialog.showSpannableDialog(
        SpannableDialogDescription(
            title = title,
            message = spannableString,
            isCancelable = isCancelable,
            optionFunction = optionFunction,
            dialogType = dialogType
        )
    )

    /**
     * The message is chosen in order: error.message, then the string for error.resourceMessage,
     * then message. An error with a null message and a resource id therefore shows the resolved
     * resource text.
     */
    fun showDialog(
        error: ErrorResponse? = null,
        title: String? = null,
        message: CharSequence = getString(R.string.something_went_wrong),
        isCancelable: Boolean = true,
        dialogType: DialogType = DialogType.ERROR,
        optionFunction: () -> Unit = {},
        ) = dialog.showDescribedDialog(
        DialogDescription(
            dialogTitle = title ?: getString(R.string.error),
            dialogMessage =
            error?.message ?: error?.resourceMessage?.let { getString(it) } ?: message,
            isCancelable = isCancelable,
            dialogType = dialogType
        ),
        optionFunction = optionFunction
    )

    /**
     * The listed words are bolded and wordForLink links to link. The span helper gets closeDialog
     * so it can dismiss the holder when the link is followed.
     */
    fun showDialog(
        message: String,
        wordToBold: Array<String>,
        link: String,
        wordForLink: String,
        isCancelable: Boolean = true,
        dialogType: DialogType = DialogType.ERROR,
        optionFunction: () -> Unit = {},
        ) = dialog.showSpannableDialog(
        SpannableDialogDescription(
            title = getString(R.string.error),
            message = message.toSpannableBoldAndLink(
                requireContext(),
                wordToBold = wordToBold,
                link = link,
                wordForLink = wordForLink,
                closeDialog = { closeDialog() },
                dialog = dialog
            ),
            isCancelable = isCancelable,
            optionFunction = optionFunction,
            dialogType = dialogType
        )
    )

    /**
     * The required title, message and positiveFunction come after defaulted parameters, so callers
     * pass them by name.
     */
    fun showDialog(
        positiveButtonText: String = getString(R.string.yes),
        negativeButtonText: String = getString(R.string.no),
        title: String,
        message: CharSequence,
        dialogType: DialogType = DialogType.ERROR,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit = {}
    ) = dialog.showConfirmDialog(
        DialogDescription(
            dialogTitle = title,
            dialogMessage = message,
            dialogType = dialogType,
            positiveButtonTitle = positiveButtonText,
            negativeButtonTitle = negativeButtonText,
        ),
        positiveFunction = positiveFunction,
        negativeFunction = negativeFunction
    )

    /**
     * Passed to the span helpers as their close callback, and delegates to dialog.stopProgress.
     */
    private fun closeDialog() = dialog.stopProgress()

    /**
     * Not cancelable, so the user must choose one of the two options.
     */
    fun showDialogDetailsMessages(
        optionOne: () -> Unit = {},
        optionTwo: () -> Unit = {}
    ) = dialog.showConfirmDialog(
        DialogDescription(
            dialogTitle = getString(R.string.not_tenant_account_title),
            dialogMessage = getString(R.string.not_tenant_account_description),
            dialogType = DialogType.WARNING,
            positiveButtonTitle = getString(R.string.yes),
            negativeButtonTitle = getString(R.string.no),
            isCancelable = false,
        ),
        positiveFunction = optionOne,
        negativeFunction = optionTwo
    )

    fun showCaptchaError(messageErrorId: Int) {
        // The support address fills the placeholder in the given message resource.
        val message = getString(messageErrorId, SUPPORT_EMAIL)
        // The mail subject is built from captcha_error_issue, filled with the device name and
        // Android release from DeviceInfo.
        val emailHref =
            "mailto:$SUPPORT_EMAIL?subject=${
                getString(
                    R.string.captcha_error_issue,
                    DeviceInfo.deviceName(), DeviceInfo.androidRelease()
                )
            }"

        val title = getString(R.string.error)

        dialog.showSpannableDialog(
            SpannableDialogDescription(
                title = title,
                message = message.setClickableEmailSpan(
                    requireContext(),
                    recipient = SUPPORT_EMAIL,
                    uri = emailHref,
                    dialog = dialog
                ) {
                    // Runs when the e-mail span is clicked.
                    closeDialog()
                }
            )
        )
    }

    companion object {
        /**
         * The static factory that generated binding classes expose with this name and the
         * (LayoutInflater, ViewGroup, Boolean) signature.
         */
        private const val BIND_METHOD = "inflate"
        private const val SUPPORT_EMAIL = "support@helpdesk.example"
    }
}
