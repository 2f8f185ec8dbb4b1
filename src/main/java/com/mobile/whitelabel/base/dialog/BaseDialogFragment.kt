/*
 * Base for plain dialog fragments with the same binding, view model, and progress setup as the
 * bottom sheet base: the binding is inflated through the subclass's first type argument, the Koin
 * view model comes from outClazz, and a DialogHolder2 shows progress. Once the view is created,
 * the dialog window is switched to edge-to-edge. The binding is valid from just before onViewReady
 * until onDestroyView.
 */
package com.mobile.whitelabel.base.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeDialogFragment
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.MainActivity
import app.dialog.actions.DialogHolder2
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<T : ViewBinding, VM : ViewModel>(
    private val outClazz: KClass<*>
) : DialogFragment() {
    private var _binding: T? = null
    /**
     * Throws before onCreateView sets _binding or once onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on the first read of fragmentViewModel, which requireViewModel casts to VM without
     * a runtime check.
     */
    private val fragmentViewModelDelegate: Lazy<ViewModel> = lazy {
        resolveViewModel(this)
    }

    private val fragmentViewModel by fragmentViewModelDelegate

    @Suppress("UNCHECKED_CAST")
    fun requireViewModel() = fragmentViewModel as VM

    abstract fun onViewReady(savedInstanceState: Bundle?)

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    val dialogHolder: DialogHolder2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(clazz = DialogHolder2::class, parameters = {
            resolveDialogScope(this)
        })
    }

    fun startProgress() {
        dialogHolder.showProgress()
    }

    fun stopProgress() {
        dialogHolder.stopProgress()
    }

    fun requireBinding() = binding

    open fun handleErrors(
        error: ErrorResponse,
        function: () -> Unit
    ) {
        when(error.errorStatus) {
            ErrorStatus.UNAUTHORIZED -> {
                // The activity is finished first and then asked to start MainActivity; the error
                // callback is not run on this branch.
                requireActivity().finish()
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        MainActivity::class.java
                    )
                        .putExtra("isRefresh", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            else -> {
                function.invoke()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding class is the first type argument of the concrete subclass
        val bindingClass =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.first() as Class<T>
        // Requires the concrete class to extend this base directly, so that its first type
        // argument is the binding class, which must expose the static three-argument inflate.
        val inflateMethod = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // _binding is stored before onViewReady so the subclass can call requireBinding there; the
        // root is not attached to container.
        _binding = (inflateMethod.invoke(null, inflater, container, false) as T).also {
            _binding = it
            onViewReady(savedInstanceState)
        }
        return binding.run { root }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, when the dialog exists; if dialog or its window is null,
        // nothing changes.
        dialog?.window?.setupEdgeToEdgeDialogFragment()
    }

    private companion object {
        /**
         * Scoped to the fragment as owner, not to the activity.
         */
        fun resolveViewModel(fragment: BaseDialogFragment<*, *>): ViewModel {
            @Suppress("UNCHECKED_CAST")
            return fragment.viewModelForClass(
                clazz = fragment.outClazz as KClass<ViewModel>, owner = { fragment },
            ).value
        }

        fun resolveDialogScope(fragment: BaseDialogFragment<*, *>): ParametersHolder {
            return parametersOf(
                fragment.requireActivity(),
                fragment.viewLifecycleOwner
            )
        }
    }
}
