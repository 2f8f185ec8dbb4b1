/*
 * Bundles the state for one of six callbacks behind a Function1. The four-argument constructor
 * takes the selector from the caller, who picks among 0 to 4, and stores an IdentityViewModel and
 * a NavController. Each of those branches passes them, the Context and the argument cast to
 * Throwable to a screen's error handler. The three-argument constructor fixes selector 5, stores a
 * Map and a BottomSheetViewModel instead, and its branch treats the argument as a List.
 */
package com.stripe.android.identity.ui;

import android.content.Context;

import com.stripe.android.identity.viewmodel.BottomSheetViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import navhost.NavController;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

// The constructor used sets the selector and decides which handler is run.
public final class ErrorHandlerFunction1 implements Function1 {
    public final int selector;
    public final Context context;
    public final Object viewModel;
    public final Object callback;

    /**
     * viewModel and callback are typed Object so they can hold the Map and the
     * BottomSheetViewModel here.
     */
    public ErrorHandlerFunction1(Context context2, Map map, BottomSheetViewModel bottomSheetViewModel) {
        this.selector = 5;
        this.context = context2;
        this.viewModel = map;
        this.callback = bottomSheetViewModel;
    }

    /**
     * The selector must stay within 0 to 4 for this constructor. The default branch casts
     * viewModel to Map, and an IdentityViewModel fails that cast.
     */
    public ErrorHandlerFunction1(IdentityViewModel identityViewModel, NavController controller, Context context2, int i) {
        this.selector = i;
        this.viewModel = identityViewModel;
        this.callback = controller;
        this.context = context2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Branches 0 to 4 differ only in which screen's handler they call. Each takes the
                // view model, controller, context and Throwable in the same order.
                return ConfirmationScreenKt.a((IdentityViewModel) this.viewModel, (NavController) this.callback, this.context, (Throwable) obj);
            case 1:
                return ConsentScreenKt.c((IdentityViewModel) this.viewModel, (NavController) this.callback, this.context, (Throwable) obj);
            case 2:
                return InitialLoadingScreenKt.a((IdentityViewModel) this.viewModel, (NavController) this.callback, this.context, (Throwable) obj);
            case 3:
                return LoadingScreenKt.f((IdentityViewModel) this.viewModel, (NavController) this.callback, this.context, (Throwable) obj);
            case 4:
                return UploadScreenKt.b((IdentityViewModel) this.viewModel, (NavController) this.callback, this.context, (Throwable) obj);
            default:
                // Reached by selector 5 from the three-argument constructor, which passes the
                // invoke argument on as a List.
                return BottomsheetHTMLKt.b(this.context, (Map) this.viewModel, (BottomSheetViewModel) this.callback, (List) obj);
        }
    }
}
