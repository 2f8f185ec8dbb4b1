/*
 * Gives activities a shared base. onCreate finds the view binding class by reflection on the
 * subclass's type arguments, inflates it, runs onViewReady and then sets the content view. The
 * view model is resolved lazily from Koin. An injected dialog holder backs the progress and dialog
 * helpers. An injected in-app-update repository gets a result launcher in onCreate and a fresh
 * update manager on each resume. handleErrors sends maintenance, unauthorized and invalid-version
 * errors to screen changes or the update flow, and passes any other error to the caller's
 * callback.
 */
package com.mobile.whitelabel.base

import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeBackground
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.maintenance.MaintenanceActivity
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogType
import androidx.activity.SystemBarStyle as BarStyle
import androidx.activity.enableEdgeToEdge
import inappupdate.CredentialsRepository
import java.io.IOException
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBinding

/**
 * T is the generated binding class that onCreate inflates. VM is the view model type resolved from
 * outClazz.
 */
@Suppress("FunctionName", "FunctionNameMaxLength")
abstract class BaseActivity<T : ViewBinding, VM : ViewModel>(
    private val outClazz: KClass<VM>,
) : AppCompatActivity() {

    /**
     * Stays null until onCreate inflates it, so reading binding any earlier throws.
     */
    private var _binding: T? = null
    private val binding
        get() = _binding
            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")

    /**
     * Resolved on first use through Koin, scoped to this activity as owner.
     */
    private val activityViewModel: VM by lazy {
        viewModelForClass(clazz = outClazz, owner = this).value
    }

    /**
     * Koin supplies this lazily, with this activity passed as both parameters.
     */
    val dialog: DialogHolder2 by inject { parametersOf(this, this) }
    val inAppUpdate: CredentialsRepository by inject { parametersOf(this) }
    /**
     * Assigned in onCreate and handed to inAppUpdate there, so it exists before any update flow
     * can start.
     */
    private lateinit var updateActivityResultLauncher: ResultLauncher<IntentSenderRequest>

    /**
     * Runs first in onCreate, ahead of super.onCreate. Overrides change the bar colours here.
     */
    open fun setupEdgeToEdge() {
        // White scrims for both the status bar and the navigation bar
        enableEdgeToEdge(
            BarStyle.light(Color.WHITE, Color.WHITE),
            BarStyle.light(Color.WHITE, Color.WHITE),
        )
    }

    open fun setupEdgeToEdgeBackground() {
        binding.root.setupEdgeToEdgeBackground()
    }

    @Throws(IOException::class)
    abstract fun onViewReady(savedInstanceState: Bundle?)

    fun requireBinding(): T = binding

    fun requireViewModel(): VM = activityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bar styling is applied first, before super.onCreate and before any content is set.
        setupEdgeToEdge()
        super.onCreate(savedInstanceState)
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // registration happens in onCreate.
        this.updateActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { result ->
            inAppUpdate.onActivityResult(result)
        }
        inAppUpdate.apply {
            activityResultLauncher = this@BaseActivity.updateActivityResultLauncher
        }

        // Reads the first type argument of the direct superclass. This works only when the
        // concrete activity extends BaseActivity directly with concrete types. For example,
        // FooActivity : BaseActivity<ActivityFooBinding, FooViewModel> yields ActivityFooBinding.
        val type = javaClass.genericSuperclass as ParameterizedType

        @Suppress("UNCHECKED_CAST")
        val clazz = type.actualTypeArguments.first() as Class<T>
        // Generated bindings have a static inflate(LayoutInflater), so it is invoked with a null
        // receiver.
        _binding =
            clazz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as T
        // Subclasses get a fully inflated binding before it is attached. Anything onViewReady
        // throws aborts onCreate.
        onViewReady(savedInstanceState)
        setContentView(binding.root)
        // Runs after setContentView, because it works on the attached root view.
        setupEdgeToEdgeBackground()
    }

    override fun onResume() {
        super.onResume()
        // Builds a new update manager on every resume. Only a successful update-info query calls
        // initInAppUpdate.
        inAppUpdate.let { inAppUpdate ->
            val appUpdateManager = AppUpdateManagerFactory.create(
                inAppUpdate.context,
            )
            inAppUpdate.appUpdateManager = appUpdateManager
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener {
                    inAppUpdate.initInAppUpdate()
                }
        }
    }

    /**
     * Shows a confirm dialog. Message and title default to the generic error strings. Either
     * button title may be null.
     */
    fun showDialog(
        message: CharSequence = getString(R.string.something_went_wrong),
        title: String = getString(
            R.string.error,
        ),
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        positiveFunction: (() -> Unit),
        negativeFunction: (() -> Unit) = {},
        dialogType: DialogType = DialogType.ERROR,
    ) {
        dialog.showConfirmDialog(
            DialogDescription(
                dialogTitle = title,
                dialogMessage = message,
                positiveButtonTitle = positiveButtonTitle,
                negativeButtonTitle = negativeButtonTitle,
                dialogType = dialogType,
            ),
            positiveFunction = positiveFunction,
            negativeFunction = negativeFunction,
        )
    }

    fun startProgress() {
        dialog.showProgress()
    }

    fun stopProgress() {
        dialog.hideProgress()
    }

    /**
     * Three statuses are handled here and never reach function. Every other status is forwarded to
     * it.
     */
    open fun handleErrors(error: ErrorResponse, function: (ErrorResponse) -> Unit) {
        when (error.errorStatus) {
            ErrorStatus.MAINTENANCE_MODE -> {
                startActivity(
                    Intent(
                        this,
                        MaintenanceActivity::class.java,
                    ).addFlags(FLAG_ACTIVITY_CLEAR_TASK),
                )
            }

            ErrorStatus.UNAUTHORIZED -> {
                // This activity finishes before the auth screen starts. isRefresh=true is passed
                // along with it.
                finish()
                startActivity(
                    Intent(this, AuthActivity::class.java)
                        .putExtra("isRefresh", true)
                        .addFlags(FLAG_ACTIVITY_NO_ANIMATION)
                        .addFlags(FLAG_ACTIVITY_CLEAR_TOP),
                )
            }

            ErrorStatus.INVALID_VERSION -> {
                inAppUpdate.onInvalidVersionError()
            }

            else -> function(error)
        }
    }

    /**
     * Variant for styled text. optionFunction travels inside the description rather than as a
     * separate argument.
     */
    fun showDialog(
        spannableString: SpannableString,
        title: String = getString(R.string.error),
        isCancelable: Boolean = true,
        dialogType: DialogType = DialogType.ERROR,
        optionFunction: (() -> Unit) = {},
    ) {
        dialog.showSpannableDialog(
            SpannableDialogDescription(
                title = title,
                message = spannableString,
                isCancelable = isCancelable,
                dialogType = dialogType,
                optionFunction = optionFunction,
            ),
        )
    }

    fun showDialog(
        error: ErrorResponse? = null,
        title: String? = null,
        message: CharSequence = getString(R.string.something_went_wrong),
        isCancelable: Boolean = true,
        dialogType: DialogType = DialogType.ERROR,
        optionFunction: (() -> Unit) = {},
    ) {
        // Message precedence: error.message first, then the error's string resource, then message.
        // For example, an error with a null message and a resource set shows that resource's text.
        val description = if (error != null) {
            error.message ?: getString(error.resourceMessage) ?: message
        } else {
            message
        }
        dialog.showDescribedDialog(
            DialogDescription(
                dialogTitle = title ?: getString(R.string.error),
                dialogMessage = description,
                isCancelable = isCancelable,
                dialogType = dialogType,
            ),
            optionFunction = optionFunction,
        )
    }

    /**
     * Always asks auth to go home after login. The current activity is finished after the launch.
     */
    fun navigateToAuthScreen(isSignUp: Boolean = false, clearTop: Boolean = false) {
        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("isSignUp", isSignUp)
        intent.putExtra("navigateToHomeAfterLogin", true)
        if (clearTop) {
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        finish()
    }

    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
