package app.home.sections

import app.common.ValueHolder
import app.coroutine.FilePath
import app.dispatch2.CameraFrame
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.parseString
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import com.stripe.android.challenge.PassiveChallengeViewModel
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerViewModel
import com.stripe.android.common.coroutines.CoalescingOrchestrator
import viewmodel.CreationExtras
import java.io.File

/**
 * Picks one behaviour by kind, fixed when the object is built. Each branch casts its argument, so
 * a wrong argument type throws ClassCastException.
 */
class ArgumentDispatchFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as UtilityItem).isInternet
        // A null provider list becomes an empty list, so callers can always iterate it.
        1 -> ((o as UtilityItem).providers_2 ?: emptyList())
        2 -> (o as UtilityItemProviderPlan).price
        3 -> {
            o as AttachmentData
            true
        }
        // canonicalFile resolves "." and ".." and can throw IOException.
        4 -> FilePath((o as File).canonicalFile.absolutePath)
        5 -> (o as Sequence<*>).iterator()
        6 -> (o as Iterable<*>).iterator()
        7 -> (o == null)
        // Kinds 8 to 14 only check the argument's type and return Unit.
        8 -> {
            o as Boolean
            Unit
        }
        9 -> {
            o as Boolean
            Unit
        }
        10 -> {
            o as Boolean
            Unit
        }
        11 -> {
            o as Boolean
            Unit
        }
        12 -> {
            o as String
            Unit
        }
        13 -> {
            o as Float
            Unit
        }
        14 -> {
            o as Float
            Unit
        }
        15 -> ((o as Char) == '-')
        16 -> ((o as Char) == '-')
        17 -> {
            val c = o as Char
            (c == 'T' || c == 't')
        }
        18 -> ((o as Char) == ':')
        19 -> ((o as Char) == ':')
        20 -> {
            val c = o as Char
            ('0' <= c && c < ':')
        }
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
