/*
 * Function0 callbacks for SendMessageFragment, one per action code. Code 0 runs the rate-us flow
 * for the send-message event, codes 1 and anything above 3 finish the host activity, and codes 2
 * and 3 open the web screen for the terms or privacy-policy document.
 */
package app.messages;

import android.os.Bundle;

import com.mobile.whitelabel.enums.RateUsEvents;
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment;
import com.mobile.whitelabel.utils.common.Documents;
import com.tenantcloud.tenant.R;

import app.ratings.AppUtils;

import datastore.AppDataStore;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendMessageAction implements Function0<Unit> {
    // Selects which action this instance performs.
    public final int action;
    public final SendMessageFragment fragment;

    @Override
    public final Unit invoke() {
        int i = this.action;
        SendMessageFragment sendMessageFragment = this.fragment;
        switch (i) {
            case 0:
                // A second instance with code 1 serves as the finishing step handed to both review
                // callbacks.
                SendMessageAction finishAction = new SendMessageAction(this.fragment, 1);
                RateUsEvents rateUsEvent = RateUsEvents.SEND_A_MESSAGE_LISTING_DETAILS;
                // The view model's dataStore must be an AppDataStore, otherwise this cast throws
                // ClassCastException.
                AppDataStore dataStore = (AppDataStore) this.fragment.requireViewModel().dataStore;
                SendMessageFragment sendMessageFragment2 = this.fragment;
                // The two InAppReviewCallback objects take the fragment and finishAction in
                // opposite constructor orders; both go to AppUtils.handleRateUsEvent with the
                // stored rate-us data.
                AppUtils.handleRateUsEvent(rateUsEvent, dataStore.getRateUsData(), new InAppReviewCallback(this.fragment, finishAction), new InAppReviewCallback(finishAction, sendMessageFragment2));
                return Unit.INSTANCE;
            case 1:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 2: {
                // The document travels as its Documents ordinal, so the web screen must read it
                // back with the same enum order.
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("view_activity", Integer.valueOf(Documents.TERMS_MAIN.ordinal()))});
                androidx.navigation.fragment.NavHostFragment.findNavController(sendMessageFragment).navigate(R.id.action_to_web, bundle, null);
                return Unit.INSTANCE;
            }
            case 3: {
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("view_activity", Integer.valueOf(Documents.PRIVACY_POLICY.ordinal()))});
                androidx.navigation.fragment.NavHostFragment.findNavController(sendMessageFragment).navigate(R.id.action_to_web, bundle, null);
                return Unit.INSTANCE;
            }
            default:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }

    public SendMessageAction(SendMessageFragment sendMessageFragment, int action) {
        this.action = action;
        this.fragment = sendMessageFragment;
    }
}
