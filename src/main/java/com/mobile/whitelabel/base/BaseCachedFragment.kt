/*
 * Inflates the fragment's view binding once, by reflection on the first generic type argument, and
 * returns the same binding when the view is recreated, so onParseIntent and onViewReady run only
 * on the first inflation. The view model is resolved lazily through Koin for the class passed to
 * the constructor. All dialog and progress helpers go through one injected DialogHolder2 built
 * from the activity and the view lifecycle owner. handleErrors restarts MainActivity on
 * UNAUTHORIZED and passes every other error to the caller's function.
 */
package com.mobile.whitelabel.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class BaseCachedFragment<T : ViewBinding, VM : ViewModel>(
    private val outClazz: KClass<VM>,
) : Fragment() {

    @Suppress("PropertyName")
    private var _binding: T? = null

    /**
     * Koin evaluates these parameters on first access, and viewLifecycleOwner throws before
     * onCreateView, so dialog helpers must not be called before the view exists.
     */
    val dialog: DialogHolder2 by inject {
        parametersOf(requireActivity(), viewLifecycleOwner)
    }

    private val cashedFragmentViewModel: VM by lazy {
        // Passing this fragment as owner stores the view model in the fragment's own
        // ViewModelStore, so it outlives view recreation but not the fragment.
        viewModelForClass(clazz = outClazz, owner = { this }).value
    }

    fun requireViewModel(): VM = cashedFragmentViewModel

    /**
     * Throws NullPointerException before the first onCreateView; _binding is never cleared here,
     * so it stays set for the fragment's life.
     */
    private val binding: T
        get() = _binding!!

    fun requireBinding(): T {
        return binding
    }

    fun collectFlowSafely(
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        collect: suspend () -> Unit,
    ) {
        // Collection is cancelled when the view is destroyed, and repeatOnLifecycle restarts
        // collect each time the view reaches lifecycleState (STARTED by default) and cancels it
        // when it drops below, for example at onStop.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
                collect()
            }
        }
    }

    open fun handleErrors(error: ErrorResponse, function: (ErrorResponse) -> Unit) {
        when (error.errorStatus) {
            // On UNAUTHORIZED the caller's function is not called; the activity is finished and
            // MainActivity is started with isRefresh set, clearing activities above an existing
            // MainActivity in the task.
            ErrorStatus.UNAUTHORIZED -> {
                requireActivity().finish()
                requireActivity()
                    .startActivity(
                        Intent(
                            requireActivity(),
                            MainActivity::class.java
                        ).putExtra("isRefresh", true)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
            }

            else -> function(error)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On view recreation, for example returning from the back stack, the cached root is
        // returned and neither onParseIntent nor onViewReady runs again.
        if (_binding == null) {
            //get type of generic from fragment
            val type = javaClass.genericSuperclass as ParameterizedType
            // Subclasses must extend this class directly with concrete type arguments, the binding
            // first, because the cast reads genericSuperclass; inflate is the generated static
            // method, so it is invoked with a null receiver.
            val inflateFunc = (type.actualTypeArguments.first() as Class<T>).getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // attachToParent is false because the fragment manager adds the returned root to
            // container itself.
            val any = inflateFunc(null, inflater, container, false)
            _binding = any as T
            // The activity's intent is parsed, not the fragment's arguments.
            val data = requireActivity().intent
            onParseIntent(data)
            onViewReady(savedInstanceState)
        }
        return requireBinding().root
    }

    abstract fun onViewReady(savedInstanceState: Bundle?)
    open fun onParseIntent(intent: Intent) {}

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    fun showDialog(
        error: ErrorResponse? = null,
        title: String? = null,
        message: String = getString(R.string.something_went_wrong),
        isCancelable: Boolean = true,
        dialogType: DialogType = DialogType.ERROR,
        optionFunction: () -> Unit = {},
    ) {
        // With no error the given message is used; otherwise error.message, then the string for
        // error.resourceMessage. The title falls back to R.string.error.
        val errorMessage = if (error == null) {
            message
        } else error.message
            ?: getString(error.resourceMessage)
            ?: message

        dialog.showDescribedDialog(
            DialogDescription(
                dialogTitle = title ?: getString(R.string.error),
                dialogMessage = errorMessage,
                isCancelable = isCancelable,
                dialogType = dialogType
            ),
            optionFunction = optionFunction,
        )
    }

    /**
     * Differs from the next overload only by taking a CharSequence message; a String argument
     * resolves to the String overload.
     */
    fun showDialog(
        positiveButtonText: String = getString(R.string.yes),
        negativeButtonText: String = getString(R.string.no),
        title: String,
        message: CharSequence,
        dialogType: DialogType = DialogType.ERROR,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit = {}
    ) {
        dialog.showConfirmDialog(
            DialogDescription(
                dialogTitle = title,
                dialogMessage = message,
                positiveButtonTitle = positiveButtonText,
                negativeButtonTitle = negativeButtonText,
                dialogType = dialogType,
            ),
            positiveFunction = positiveFunction,
            negativeFunction = negativeFunction
        )
    }

    fun showDialog(
        positiveButtonText: String = getString(R.string.yes),
        negativeButtonText: String = getString(R.string.no),
        title: String,
        message: String,
        dialogType: DialogType = DialogType.ERROR,
        positiveFunction: () -> Unit,
        negativeFunction: () -> Unit = {}
    ) {
        dialog.showConfirmDialog(
            DialogDescription(
                dialogTitle = title,
                dialogMessage = message,
                positiveButtonTitle = positiveButtonText,
                negativeButtonTitle = negativeButtonText,
                dialogType = dialogType,
            ),
            positiveFunction = positiveFunction,
            negativeFunction = negativeFunction
        )
    }

    /**
     * Shows the shared progress indicator; pair each call with stopProgress.
     */
    fun startProgress() {
        dialog.showProgress()
    }

    fun stopProgress() {
        dialog.hideProgress()
    }

}
