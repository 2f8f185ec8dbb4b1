package app.home.sections

import app.common.ValueHolder
import app.coroutine.FilePath
import app.dispatch2.CameraFrame
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.parseString
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.stripe.android.challenge.PassiveChallengeViewModel
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerViewModel
import com.stripe.android.common.coroutines.CoalescingOrchestrator
import viewmodel.CreationExtras
import java.io.File

/**
 * The kinds of ArgumentDispatchFunction that no app code builds, moved here unchanged: library
 * internals (DataStore's file storage, Stripe's challenge view models and coroutines, camera
 * frames) and helpers whose types exist nowhere in the tree. Left out of the build (left-out.txt).
 */
class ArgumentLibraryFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = when (kind) {
        // canonicalFile resolves "." and ".." and can throw IOException.
        4 -> FilePath((o as File).canonicalFile.absolutePath)
        21 -> (o as ValueHolder)
        22 -> BaseFragment.ignoreError(o as ErrorResponse)
        23 -> (o as String).parseString()
        24 -> AttachmentDelegatesFactory.DelegateConfig.getDelegate(o as AttachmentData)
        25 -> com.stripe.android.camera.b(o as CameraFrame)
        26 -> com.stripe.android.camera.a(o as CameraFrame)
        27 -> PassiveChallengeViewModel.d(o as CreationExtras)
        28 -> PassiveChallengeWarmerViewModel.d(o as CreationExtras)
        else -> CoalescingOrchestrator.a(o)
    }

}
