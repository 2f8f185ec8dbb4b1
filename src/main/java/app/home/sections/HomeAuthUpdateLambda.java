/*
 * Suspend lambda of one value plus a continuation that applies a home update chosen by kind: 1
 * handles a pending lease id, 2 a reload request pair, 3 a list of invoice ids, and any other kind
 * sets the home requests. invoke casts the value for the kind, create copies kind and view model
 * into a new instance holding the value in L$0, and invokeSuspend then runs the branch at once,
 * returning Unit.a in every case.
 */
package app.home.sections;

import androidx.lifecycle.k1_2;

import com.mobile.whitelabel.models.home.ViewOverdueInvoice;

import gh0.f2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeAuthUpdateLambda extends wd0.i_2 implements Function2 {
    /**
     * Holds the value given to create, which each invokeSuspend branch reads once at its start.
     */
    public Object L$0;
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeAuthUpdateLambda(int kind, HomeViewModel homeViewModel, ud0.c_2 coroutineContinuation) {
        // Arity 2 counts the value and the continuation.
        super(2, coroutineContinuation);
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1: {
                // A value of the wrong type for the kind throws ClassCastException before any
                // update runs.
                return ( (HomeAuthUpdateLambda) create( (String) obj, (ud0.c_2) obj2)).invokeSuspend(Unit.a);
            }
            case 2: {
                return ( (HomeAuthUpdateLambda) create( (Pair) obj, (ud0.c_2) obj2)).invokeSuspend(Unit.a);
            }
            case 3: {
                return ( (HomeAuthUpdateLambda) create( (List) obj, (ud0.c_2) obj2)).invokeSuspend(Unit.a);
            }
            default: {
                return ( (HomeAuthUpdateLambda) create( (List) obj, (ud0.c_2) obj2)).invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final ud0.c_2 create(Object obj, ud0.c_2 completion) {
        switch (this.kind) {
            case 1: {
                HomeAuthUpdateLambda lambda = new HomeAuthUpdateLambda(1, this.viewModel, completion);
                lambda.L$0 = obj;
                return lambda;
            } case 2: {
                HomeAuthUpdateLambda lambda = new HomeAuthUpdateLambda(2, this.viewModel, completion);
                lambda.L$0 = obj;
                return lambda;
            } case 3: {
                HomeAuthUpdateLambda lambda = new HomeAuthUpdateLambda(3, this.viewModel, completion);
                lambda.L$0 = obj;
                return lambda;
            }
            default: {
                // Unlisted kinds become 0 here, and the behaviour is unchanged, since 0 also takes
                // each switch's default branch.
                HomeAuthUpdateLambda lambda = new HomeAuthUpdateLambda(0, this.viewModel, completion);
                lambda.L$0 = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        HomeViewModel viewModel = this.viewModel;
        Object obj2;
        switch (i) {
            case 1: {
                String leaseId = (String) this.L$0;
                obj2 = vd0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.u(obj);
                // A null lease id leaves everything untouched, the pending id included.
                if (leaseId != null) {
                    dh0.f0_2.A(k1_2.j(viewModel), null, null, new LeaseRefreshCoroutine(viewModel, leaseId, null, 1), 3);
                    f2_2 leaseIdFlow = viewModel.homeObservable.pendingLeaseId;
                    // Clear the pending lease id once it has been handled
                    while (true) {
                        // The loop repeats until i(current, null) returns true.
                        Object current = leaseIdFlow.getValue();
                        String newValue = null;
                        if (leaseIdFlow.i(current, newValue)) {
                            break;
                        }
                    }
                }
                return  Unit.a;
            }
            case 2: {
                final Pair data = (Pair) this.L$0;
                obj2 = vd0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.u(obj);
                // For example, (true, false) reloads home only, (true, true) also loads recurring
                // leases, and (false, anything) does nothing and leaves the reload request as it
                // is.
                if (((Boolean) data.a).booleanValue()) {
                    viewModel.reloadHome();
                    if (((Boolean) data.b).booleanValue()) {
                        HomeViewModel.loadRecurringLeases(viewModel);
                    }
                    f2_2 reloadFlow = viewModel.homeObservable.reloadRequest;
                    // Reset the reload request to (false, false)
                    while (true) {
                        Object current = reloadFlow.getValue();
                        Boolean expression = Boolean.FALSE;
                        // A new Pair is built on each attempt.
                        if (reloadFlow.i(current, new Pair<>(expression, expression))) {
                            break;
                        }
                    }
                }
                return  Unit.a;
            }
            case 3: {
                final List ids = (List) this.L$0;
                obj2 = vd0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.u(obj);
                // An empty id list skips the filtering, the clearing of selected invoices and the
                // launch.
                if (!ids.isEmpty()) {
                    androidx.lifecycle.s0_2 invoices = viewModel.paymentState;
                    List value = (List) invoices.getValue();
                    ArrayList newList = null;
                    // When paymentState holds null it is set to null again; otherwise invoices
                    // whose id is in ids are dropped, so ids [B] turn invoices A, B, C into A, C.
                    if (value != null) {
                        ArrayList arrayList = new ArrayList();
                        Iterator<Object> iterator = value.iterator();
                        while ((iterator.hasNext())) {
                            Object next = (Object) iterator.next();
                            if (!ids.contains(((ViewOverdueInvoice)next).getId())) {
                                arrayList.add(next);
                            }
                        }
                        newList = arrayList;
                    }
                    invoices.setValue(newList);
                    // Selections are cleared only after the filtered list is published.
                    viewModel.homeObservable.selectedInvoices.clear();
                    // HomeActionsCoroutine is launched with true and kind 0 after the invoices
                    // change.
                    dh0.f0_2.A(k1_2.j(viewModel), null, null, new HomeActionsCoroutine(viewModel, true, null, 0), 3);
                }
                return  Unit.a;
            }
            default: {
                final List list = (List) this.L$0;
                obj2 = vd0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.u(obj);
                // The list is published as given, with no filtering.
                viewModel.homeRequests.setValue(list);
                return  Unit.a;
            }
        }
    }
}
