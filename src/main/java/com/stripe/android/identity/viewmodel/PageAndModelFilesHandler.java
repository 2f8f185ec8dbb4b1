/*
 * Lets one pageAndModelFiles observer receive updates from three different resource streams. Each
 * instance captures the observer and the view model. On invoke it passes the incoming Resource to
 * the observer's page, ID-model or face-model handler according to kind, and returns that
 * handler's result.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.networking.Resource;

import kotlin.jvm.functions.Function1;

/**
 * Forwards resource updates to the pageAndModelFiles observer selected by {@code kind}.
 */
public final class PageAndModelFilesHandler implements Function1 {

    public final int kind;

    public final IdentityViewModel$pageAndModelFiles$1 observer;

    public final IdentityViewModel viewModel;

    public PageAndModelFilesHandler(IdentityViewModel$pageAndModelFiles$1 observer, IdentityViewModel identityViewModel, int kind) {
        this.kind = kind;
        this.observer = observer;
        this.viewModel = identityViewModel;
    }

    @Override
    public final Object invoke(Object resource) {
        int i = this.kind;
        if (i == 0) {
            return IdentityViewModel$pageAndModelFiles$1.onPageResource(this.observer, this.viewModel, (Resource) resource);
        }
        // This check comes before the ID-model case, so only kind 1 reaches onIdModelResource; 2
        // or any other value goes to the face-model handler.
        if (i != 1) {
            return IdentityViewModel$pageAndModelFiles$1.onFaceModelResource(this.observer, this.viewModel, (Resource) resource);
        }
        return IdentityViewModel$pageAndModelFiles$1.onIdModelResource(this.observer, this.viewModel, (Resource) resource);
    }
}
