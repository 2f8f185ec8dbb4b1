/*
 * Adapts a set of one-argument static functions to Kotlin's Function1 interface, choosing the
 * target by an integer fixed at construction. A caller builds a c_2 with an id and then passes it
 * wherever a Function1 is expected. Each invoke casts its single argument to the parameter type of
 * the chosen function and returns that function's result unchanged. The instance holds no other
 * state, so one object can be invoked any number of times.
 */
package com.stripe.android.customersheet.ui;

import com.stripe.android.customersheet.CustomerSheetViewAction;
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetSharedModule;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentViewModel;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor;
import com.stripe.android.identity.navigation.CouldNotCaptureDestination$Companion$ROUTE$1;
import com.stripe.android.identity.navigation.CountryNotListedDestination$Companion$ROUTE$1;
import com.stripe.android.identity.navigation.ErrorDestination$Companion$ROUTE$1;
import com.stripe.android.identity.networking.DefaultIdentityRepository;
import com.stripe.android.identity.networking.IdentityRepository;
import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.RealLinkConfigurationCoordinator;
import com.stripe.android.link.injection.LinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.model.KlarnaSourceParams;
import com.stripe.android.model.parsers.ConsumerSessionLookupJsonParser;

import da.m;

import kotlin.jvm.functions.Function1;

import uh0.h_2;

/**
 * The only state is the final id, so instances can be shared and reused, and two instances with
 * equal ids behave the same.
 */
public final class c_2 implements Function1 {
    // Selects which target function invoke dispatches to.
    public final int id;

    /**
     * No range check happens here; an id outside 0 to 28 is accepted and later falls to the
     * default branch.
     */
    public c_2(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 through 28 each map to one call, and every other value, negative ones included,
        // reaches the default branch. Each branch casts obj before the call, so an argument of the
        // wrong type throws ClassCastException instead of returning. A null obj passes the cast
        // and is handed on as null.
        switch (this.id) {
            case 0:
                return CustomerSheetScreenKt.e((CustomerSheetViewAction) obj);
            case 1:
                return FinancialConnectionsSheetSharedModule.Companion.b((h_2) obj);
            case 2:
                return IDConsentContentViewModel.c((IDConsentContentState) obj);
            case 3:
                // Many ids (3, 4, 6 to 14 and 22 to 24) take the same m argument type but reach
                // different functions. Swapping one of these ids for another still passes every
                // cast at run time, yet changes the result.
                return Destination.a((m) obj);
            case 4:
                return Destination.NetworkingLinkLoginWarmup.e((m) obj);
            case 5:
                return FinancialConnectionsRequestExecutor.a((String) obj);
            case 6:
                return CouldNotCaptureDestination$Companion$ROUTE$1.a((m) obj);
            case 7:
                return CountryNotListedDestination$Companion$ROUTE$1.a((m) obj);
            case 8:
                return ErrorDestination$Companion$ROUTE$1.b((m) obj);
            case 9:
                return ErrorDestination$Companion$ROUTE$1.c((m) obj);
            case 10:
                return ErrorDestination$Companion$ROUTE$1.g((m) obj);
            case 11:
                return ErrorDestination$Companion$ROUTE$1.a((m) obj);
            case 12:
                return ErrorDestination$Companion$ROUTE$1.d((m) obj);
            case 13:
                return ErrorDestination$Companion$ROUTE$1.f((m) obj);
            case 14:
                return ErrorDestination$Companion$ROUTE$1.e((m) obj);
            case 15:
                return DefaultIdentityRepository.b((h_2) obj);
            case 16:
                // Ids 16 and 17 both expect a boxed Long; the cast lets null through, and it is
                // forwarded as is.
                return DefaultIdentityRepository.a((Long) obj);
            case 17:
                return IdentityRepository.DefaultImpls.a((Long) obj);
            case 18:
                return LinkControllerInteractor.r((LinkControllerInteractor.State) obj);
            case 19:
                return LinkControllerInteractor.d((LinkControllerInteractor.State) obj);
            case 20:
                return LinkControllerInteractor.p((LinkAccountUpdate.Value) obj);
            case 21:
                return LinkControllerInteractor.g((LinkAccount) obj);
            case 22:
                return LinkScreen.UpdateCard.b((m) obj);
            case 23:
                return LinkScreen.UpdateCard.c((m) obj);
            case 24:
                return LinkScreen.UpdateCard.d((m) obj);
            case 25:
                return RealLinkConfigurationCoordinator.a((LinkComponent) obj);
            case 26:
                return RealLinkConfigurationCoordinator.b((LinkAccount) obj);
            case 27:
                return RealLinkConfigurationCoordinator.c((LinkAccountUpdate.Value) obj);
            case 28:
                return KlarnaSourceParams.a((KlarnaSourceParams.CustomPaymentMethods) obj);
            // Reached for id 29 and for any unmatched id. A mistyped out-of-range id therefore
            // calls this parser function instead of failing, provided its argument is an h_2.
            default:
                return ConsumerSessionLookupJsonParser.a((h_2) obj);
        }
    }
}
