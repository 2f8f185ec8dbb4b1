/*
 * Acts as one single-argument function whose behaviour is picked by caseIndex. firstCapture and
 * secondCapture are the two values each case casts to the types it needs, and element is the call
 * argument. Each case casts its inputs, does one step (a registration, a removal, a dispatch, a UI
 * update or a draw call) and returns Unit, an empty string or a newly built object. The class
 * keeps no state of its own. Only the cases write into captured objects, such as the two IntRef
 * counters of case 25. If caseIndex and the captures do not match, the first cast throws
 * ClassCastException.
 */
package app.home.requests

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.lambda.SwitchLambda
import app.lease.recurring.RecurringLeaseAdapter
import app.rent.leasefinancial.LeaseFinancialCallback
import com.mobile.whitelabel.databinding.FragmentLeaseFinancialBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * The cases of RequestDelegateAction that no app code builds, moved here unchanged: library
 * internals (Compose drawing, navigation back-stack entries, lifecycle scopes, shared flows) whose
 * types exist nowhere in the tree under these names. Left out of the build (left-out.txt).
 */
class RequestLibraryAction(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

        override operator fun invoke(element: Any?): Any {
            when (caseIndex) {
        1 -> {
            // Case 1 passes the second capture to removeCallbacks on the first capture's a member
            // and returns Unit.
            val handler = firstCapture as eh0.c_2
            val r = secondCapture as a8.c_2
            handler.a.removeCallbacks(r)
            return Unit
        }
        5 -> {
            val activity = firstCapture as ApplicationActivity
            // The second capture must be a Res.ERROR, because the cast below is unconditional and
            // any other Res kind throws. The dialog gets only the error, a false flag and a
            // SwitchLambda bound to the activity with tag 16. The other arguments are null.
            val res = secondCapture as Res<*>
            activity.showDialog(
                (res as Res.ERROR).error,
                null,
                null,
                false,
                null,
                SwitchLambda(
                    activity,
                    16,
                ),
            )
            return Unit
        }
        6 -> {
            val navigator = firstCapture as g.b_2
            val callback = secondCapture as f.f_2

            // Cases 6, 7, 8, 10 and 12 share one shape. They register the second capture with the
            // first, then return a b3.a_2 built from a tag unique to the case (1, 2, 3, 4 and 6)
            // and the same two objects.
            navigator.a(callback)

            return b3.a_2(1, navigator, callback)
        }

        7 -> {
            val navigator = firstCapture as g.b_2
            val callback = secondCapture as f.i_2

            navigator.a(callback)

            return b3.a_2(2, navigator, callback)
        }

        8 -> {
            val activity = firstCapture as f1.j0_2
            val callback = secondCapture as f1.g0_2

            activity.a.b(callback)
            // Case 8 differs from the other registrations because it also sets b.value to true,
            // after the callback has been added.
            activity.b.value = true

            return b3.a_2(3, activity, callback)
        }

        9 -> {
            val lifecycleScope = firstCapture as dh0.c0_2
            val viewModel = secondCapture as f1.x1_2

            // Case 9 hands the scope, a null, the UNDISPATCHED start mode and a new f1.v1_2 for
            // the view model to dh0.f0_2.A. It then returns f1.w1_2(0), which does not depend on
            // the captures.
            dh0.f0_2.A(lifecycleScope, null, dh0.d0_2.UNDISPATCHED, f1.v1_2(viewModel, null), 1)

            return f1.w1_2(0)
        }

        10 -> {
            val parentViewModel = firstCapture as f1.x1_2
            val viewModel = secondCapture as f1.x1_2

            // Case 10 appends the second view model to the first one's j list before building the
            // tag-4 value.
            parentViewModel.j.add(viewModel)

            return b3.a_2(4, parentViewModel, viewModel)
        }

        11  -> {
            val navigator = firstCapture as f1.x1_2
            val callback = secondCapture as f1.q1_2

            // Case 11 registers nothing. It only builds the b3.a_2 value with tag 5 from the two
            // captures.
            return b3.a_2(5, navigator, callback)
        }

        12 -> {
            val navigator = firstCapture as f1.x1_2
            val callback = secondCapture as f1.t1_2

            navigator.i.add(callback)

            return b3.a_2(6, navigator, callback)
        }

        21 -> {
            val fragment = firstCapture as LeaseFinancialFragment
            // The same lazyState value is read twice below: once to set the items and once to
            // attach the adapter to rvReservations. So the items are set before the adapter is
            // attached.
            val adapterDelegate = fragment.lazyState
            val lease = secondCapture as Lease
            val ev = element as Res<List<Any>>
            // getContentIfNotHandled gates the whole body, so an event that has already been
            // handled does nothing. A Res that is neither SUCCESS nor ERROR only stops the
            // progress indicator.
            if (ev.getContentIfNotHandled()) {
                fragment.stopProgress()
                if (ev is Res.SUCCESS) {
                    fragment.showFinancialDetails(lease)
                    val items = ev.data as List<Any>
                    // An empty list still shows the financial details, but it leaves the header,
                    // the adapter and the list holder untouched, so they keep whatever visibility
                    // they had.
                    if (items.isNotEmpty()) {
                        val binding = fragment.requireBinding() as FragmentLeaseFinancialBinding
                        binding.layoutHeader.root.setVisibility(View.VISIBLE)

                        val adapter = adapterDelegate.value as RecurringLeaseAdapter
                        adapter.setItems(items)

                        (fragment.requireBinding() as FragmentLeaseFinancialBinding).rvReservations
                            .setAdapter(adapterDelegate.value as RecurringLeaseAdapter)

                        val listBinding =
                            fragment.requireBinding() as FragmentLeaseFinancialBinding
                        listBinding.listHolder.setVisibility(View.VISIBLE)
                    }
                } else if (ev is Res.ERROR) {
                    // On error, handleErrors gets a false flag and a LeaseFinancialCallback bound
                    // to this fragment with tag 0.
                    fragment.handleErrors(
                        ev.error,
                        false,
                        LeaseFinancialCallback(
                            fragment,
                            0,
                        ),
                    )
                }
            }
            return Unit
        }

        22 -> {
            val state = firstCapture as s2.e3_2
            val navigator = secondCapture as fa.i_2

            // Case 22 registers nothing and builds the tag-8 value from the state and the
            // navigator.
            return b3.a_2(8, state, navigator)
        }

        23 -> {
            val backStackEntry = firstCapture as da.n0_2
            val lifecycleOwner = secondCapture as LifecycleOwner

            // Case 23 passes the lifecycle owner to the entry's p, then returns a new fa.w_2 that
            // does not depend on the captures.
            backStackEntry.p(lifecycleOwner)

            return fa.w_2()
        }

        24 ->{
            val session: ib0.c_2 = firstCapture as fb0.a_2
            val settings = secondCapture as gb0.c_2
            val key = element as String

            // Case 24 runs in a fixed order. First it posts g0.c1_2 (tag 12) on the session's
            // handler, delayed by bh0.d_2.f applied to settings.A0. Next it stores a new fb0.i_2
            // built from that handler and the element key in session.a. Only then does it call
            // session.a().
            val delay = settings.A0
            val handler = session.f
            handler.postDelayed(g0.c1_2(session, 12), bh0.d_2.f(delay))
            session.a = fb0.i_2(handler, key)
            session.a()
            return Unit
        }

        25 ->{
            // Case 25 tracks the span covering all matches. start is taken from the first match
            // only, because -1 marks it as unset. end moves to the exclusive end of every match.
            // With matches at 3..5 and 10..12, start becomes 3 and end becomes 13, and each match
            // yields an empty string.
            val start = firstCapture as Ref.IntRef
            val end = secondCapture as Ref.IntRef
            val match = element as MatchResult
            if (start.element == -1) {
                start.element = match.range.first
            }
            end.element = match.range.last + 1
            return ""
        }

        26 ->{
            val sharedFlow = firstCapture as l1.k_2
            val eventWrapper = secondCapture as l1.l_2

            sharedFlow.b(eventWrapper)
            return Unit
        }

        27 ->{
            val shape = firstCapture as o3.i_2
            val style = secondCapture as o3.p_2
            val drawScope = element as h4.n0_2

            // Cases 27 and 28 both call drawScope.b() before drawing. Case 28 draws the outline's
            // a member instead of a shape, with the same style, 0f, null and 60 arguments.
            drawScope.b()
            q3.e_2.m(drawScope, shape, style, 0f, null, 60)

            return Unit
        }

        28 ->{
            val outline = firstCapture as o3.k0_2
            val style = secondCapture as o3.p_2
            val drawScope = element as h4.n0_2

            drawScope.b()
            q3.e_2.m(drawScope, outline.a, style, 0f, null, 60)

            return Unit
        }

        else ->{
            // Every index without its own branch lands here, including 0, 2 to 4 and 13 to 20.
            // Those indexes must carry an l1.k_2 and an l1.h_2, or the casts throw. Case 26 does
            // the same with an l1.l_2 event.
            val sharedFlow = firstCapture as l1.k_2
            val eventWrapper = secondCapture as l1.h_2
            sharedFlow.b(eventWrapper)
            return Unit
        }

        }
    }

}
