package app.home.requests

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.adapters.DelegateBindLambda
import app.lambda.SwitchLambda
import ui.filter.FilterOptionsAdapter
import app.home.sections.HomeAuthAction
import app.home.sections.HomeAuthLambda
import app.home.sections.SignUpEmailViewModelAction
import app.lease.recurring.RecurringLeaseAdapter
import app.dialog.actions.MultiActionClickListener
import app.listeners.PairSelector
import app.rent.leasefinancial.LeaseFinancialCallback
import app.bradenix.BradeNixResultHandler
import application.completion.ScreeningTypeMapper
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.databinding.FragmentLeaseFinancialBinding
import com.mobile.whitelabel.databinding.ItemHomeGeneralRequestBinding
import com.mobile.whitelabel.enums.ScreeningStatuses
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import com.tenantcloud.tenant.R
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

// Several callbacks share this class; caseIndex selects the one that runs.
class RequestDelegateAction(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

        /**
         * Each case casts the captures, and sometimes the element, to the types it needs. A
         * caseIndex paired with captures of other types throws ClassCastException. Any caseIndex
         * above 28 falls to the else branch.
         */
        override operator fun invoke(element: Any?): Any {
            when (caseIndex) {
        0 -> {
            val payment = firstCapture as PaymentCheckoutData
            val handler = secondCapture as PairSelector
            val h = element as AdapterDelegateViewBindingViewHolder<*, *>
            // The number passed to DelegateBindLambda picks its branch. 16, 17 and 18 are used by
            // cases 0, 13 and 17.
            h.bind(DelegateBindLambda(h, payment, handler, 16))
            return Unit
        }
        1 -> {
            val handler = firstCapture as eh0.c_2
            val r = secondCapture as a8.c_2
            handler.a.removeCallbacks(r)
            return Unit
        }
        2 -> {
            val textView = firstCapture as TextView
            val statusRef = secondCapture as Ref.ObjectRef<Any?>
            textView.visibility = View.VISIBLE
            // The element goes into the shared ref, so the code that captured statusRef reads the
            // latest value.
            statusRef.element = element
            return Unit
    }

        3 -> {
            val callback = firstCapture as BradeNixResultHandler
            val dialog = secondCapture as EdgeToEdgeBottomSheetDialog
            val pair = element as Pair<*, *>
            // The callback runs before dismiss(), so if it throws, the dialog stays open.
            callback.invoke(pair)
            dialog.dismiss()
            return Unit
        }
        4 -> {
            val adapter = firstCapture as FilterOptionsAdapter
            val filterCounter = secondCapture as TextView
            if (adapter.getAppliedFilters().isNotEmpty()) {
                filterCounter.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the counter's space in the layout, so nearby
                // views don't shift as filters change.
                filterCounter.visibility = View.INVISIBLE
            }
            return Unit
        }

        5 -> {
            val activity = firstCapture as ApplicationActivity
            val res = secondCapture as Res<*>
            // secondCapture must be a Res.ERROR here. Any other Res subtype fails this cast.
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
            activity.b.value = true

            return b3.a_2(3, activity, callback)
        }

        9 -> {
            val lifecycleScope = firstCapture as dh0.c0_2
            val viewModel = secondCapture as f1.x1_2

            dh0.f0_2.A(lifecycleScope, null, dh0.d0_2.UNDISPATCHED, f1.v1_2(viewModel, null), 1)

            return f1.w1_2(0)
        }

        10 -> {
            val parentViewModel = firstCapture as f1.x1_2
            val viewModel = secondCapture as f1.x1_2

            parentViewModel.j.add(viewModel)

            return b3.a_2(4, parentViewModel, viewModel)
        }

        11  -> {
            val navigator = firstCapture as f1.x1_2
            val callback = secondCapture as f1.q1_2

            // Unlike cases 10 and 12, nothing is added to navigator before the result is built.
            return b3.a_2(5, navigator, callback)
        }

        12 -> {
            val navigator = firstCapture as f1.x1_2
            val callback = secondCapture as f1.t1_2

            navigator.i.add(callback)

            return b3.a_2(6, navigator, callback)
        }

        13 -> {
            val requestDirections = firstCapture as HomeAuthAction
            val onRequestClick = secondCapture as HomeAuthLambda
            val h = element as AdapterDelegateViewBindingViewHolder<*, *>

            h.bind(DelegateBindLambda(h, requestDirections, onRequestClick, 17))
            return Unit
        }

        14-> {
            // Cases 14 to 20 fill one ItemHomeGeneralRequestBinding: click listener, icon, title,
            // subtitle. Each casts h.item to its own HomeRequests subtype, so a holder bound to
            // another request type throws.
            val h = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as HomeAuthLambda

            (h.binding as ItemHomeGeneralRequestBinding).contenIhg.tvLeaseType.text =
                h.getString(R.string.pay_application_fee_title)
            val binding = h.binding as ItemHomeGeneralRequestBinding
            // MultiActionClickListener's number picks its branch, and each request type uses its
            // own: 12, 13, 14, 17, 18 and 19.
            binding.root.setOnClickListener(MultiActionClickListener(12, onRequestClick, h))
            val content = binding.contenIhg
            val context = h.context
            content.ivIcon.setImageDrawable(
                g0.d_2.D(context, R.drawable.ic_fee_request),
            )
            // A null sender name falls back to the landlord string. The address is added after a
            // single space.
            val senderFullName = (h.item as HomeRequests.FeeRequest).senderFullName
            content.tvLeaseAddress.text = context.getString(
                R.string.requested_by,
                senderFullName ?: h.getString(R.string.landlord),
            ) +
                " " + (h.item as HomeRequests.FeeRequest).fullAddress
            return Unit
        }

        15 -> {
            val header = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as HomeAuthLambda

            (header.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(13, onRequestClick, header))
            val binding = header.binding as ItemHomeGeneralRequestBinding
            val context = header.context
            binding.contenIhg.ivIcon.setImageDrawable(
                g0.d_2.D(context, R.drawable.ic_iv_request),
            )
            binding.contenIhg.tvLeaseType.text = header.getString(R.string.income_verification)
            binding.contenIhg.tvLeaseAddress.text = context.getString(
                R.string.requested_by,
                (header.item as HomeRequests.LanvoZoRequest).landlordName,
            ) +
                " " + (header.item as HomeRequests.LanvoZoRequest).fullAddress
            return Unit
        }

        16 -> {
            val h = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as HomeAuthLambda

            (h.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(14, onRequestClick, h))
            val binding = h.binding as ItemHomeGeneralRequestBinding
            val context = h.context
            binding.contenIhg.ivIcon.setImageDrawable(
                g0.d_2.D(context, R.drawable.ic_insurance_request),
            )
            binding.contenIhg.tvLeaseType.text = context.getString(R.string.insurance_required)
            binding.contenIhg.tvLeaseAddress.text = context.getString(
                R.string.insurance_request_info,
                (h.item as HomeRequests.InsuranceRequest).name,
                (h.item as HomeRequests.InsuranceRequest).fullAddress,
            )
            return Unit
        }

        17 -> {
            val onRequestClick = firstCapture as HomeAuthLambda
            val navigate = secondCapture as SignUpEmailViewModelAction
            val h = element as AdapterDelegateViewBindingViewHolder<*, *>

            h.bind(DelegateBindLambda(h, onRequestClick, navigate, 18))

            return Unit
        }

        18 -> {
            val header = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as HomeAuthAction

            (header.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(17, onRequestClick, header))
            val binding = header.binding as ItemHomeGeneralRequestBinding
            val context = header.context
            binding.contenIhg.ivIcon.setImageDrawable(
                g0.d_2.D(context, R.drawable.ic_screening_request),
            )
            val addressView = binding.contenIhg.tvLeaseAddress
            binding.contenIhg.tvLeaseType.text = header.getString(
                ScreeningTypeMapper.getTitleRes((header.item as HomeRequests.ScreeningRequest).packageType),
            )
            // A screening still waiting to be submitted shows a prompt in place of the landlord
            // and address line.
            if ((header.item as HomeRequests.ScreeningRequest).status == ScreeningStatuses.SCREENING_WAITING_SUBMIT.value) {
                addressView.text =
                    header.getString(R.string.new_request_verification_message)
            } else {
                addressView.text = context.getString(
                    R.string.requested_by,
                    (header.item as HomeRequests.ScreeningRequest).landlordName,
                ) + " " + (header.item as HomeRequests.ScreeningRequest).fullAddress
            }

            return Unit
        }

        19 -> {
            val header = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val onRequestClick = secondCapture as HomeAuthLambda

            (header.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(18, onRequestClick, header))
            val binding = header.binding as ItemHomeGeneralRequestBinding
            val context = header.context
            binding.contenIhg.ivIcon.setImageDrawable(
                g0.d_2.D(context, R.drawable.ic_sign),
            )
            binding.contenIhg.tvLeaseType.text = context.getString(R.string.sign_the_lease)
            binding.contenIhg.tvLeaseAddress.text = context.getString(
                R.string.sign_request_info,
                (header.item as HomeRequests.SignRequest).landlordName,
            )
            return Unit
        }

        20 -> {
            val h = firstCapture as AdapterDelegateViewBindingViewHolder<*, *>
            val handler = secondCapture as HomeAuthLambda

            (h.binding as ItemHomeGeneralRequestBinding).root
                .setOnClickListener(MultiActionClickListener(19, handler, h))
            val binding = h.binding as ItemHomeGeneralRequestBinding
            val context = h.context
            binding.contenIhg.ivIcon.setImageDrawable(
                g0.d_2.D(context, R.drawable.ic_utility_request),
            )
            binding.contenIhg.tvLeaseType.text = context.getString(R.string.set_up_utilities)
            binding.contenIhg.tvLeaseAddress.text = context.getString(
                R.string.utility_request_info,
                (h.item as HomeRequests.UtilityRequest).leaseName,
            )
            return Unit
        }

        21 -> {
            val fragment = firstCapture as LeaseFinancialFragment
            val adapterDelegate = fragment.lazyState
            val lease = secondCapture as Lease
            val ev = element as Res<List<Any>>
            // When getContentIfNotHandled() is false, nothing below runs, not even stopProgress().
            // The event is ignored outright.
            if (ev.getContentIfNotHandled()) {
                fragment.stopProgress()
                if (ev is Res.SUCCESS) {
                    // Details show on any success. The header and list are made visible only for a
                    // non-empty list, so an empty result leaves them as they were.
                    fragment.showFinancialDetails(lease)
                    val items = ev.data as List<Any>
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

            return b3.a_2(8, state, navigator)
        }

        // Unlike the other cases that return a value, this one returns fa.w_2() and not a b3.a_2
        // result.
        23 -> {
            val backStackEntry = firstCapture as da.n0_2
            val lifecycleOwner = secondCapture as LifecycleOwner

            backStackEntry.p(lifecycleOwner)

            return fa.w_2()
        }

        24 ->{
            val session: ib0.c_2 = firstCapture as fb0.a_2
            val settings = secondCapture as gb0.c_2
            val key = element as String

            val delay = settings.A0
            val handler = session.f
            // The delayed post is scheduled first, then session.a is replaced and called.
            handler.postDelayed(g0.c1_2(session, 12), bh0.d_2.f(delay))
            session.a = fb0.i_2(handler, key)
            session.a()
            return Unit
        }

        25 ->{
            val start = firstCapture as Ref.IntRef
            val end = secondCapture as Ref.IntRef
            val match = element as MatchResult
            if (start.element == -1) {
                start.element = match.range.first
            }
            // start keeps the first match's beginning, because -1 means not yet set, and end moves
            // to each later match's exclusive end. Matches at 2..4 and then 9..11 give start 2 and
            // end 12.
            end.element = match.range.last + 1
            // An empty string per match means the matched text is dropped if this runs as a
            // Regex.replace transform.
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
            val sharedFlow = firstCapture as l1.k_2
            val eventWrapper = secondCapture as l1.h_2
            sharedFlow.b(eventWrapper)
            return Unit
        }

        }
    }

}
