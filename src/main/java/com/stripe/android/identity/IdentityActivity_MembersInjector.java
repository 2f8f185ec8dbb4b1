/*
 * Fills three fields of an IdentityActivity after construction: a provider of subcomponent
 * builders, a UI coroutine context and a work coroutine context. The create methods collect the
 * three providers. injectMembers then reads both contexts through get() at injection time but
 * stores the builder provider itself, so no builder is requested during injection. The static
 * inject methods can also set any single field on its own.
 */
package com.stripe.android.identity;

import com.stripe.android.core.injection.IOContext;
import com.stripe.android.core.injection.UIContext;

import injector.MembersInjector;

import internalprovider.InternalProvider;

import kotlin.coroutines.CoroutineContext;

import provider.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector {
    private final InternalProvider subComponentBuilderProvider;
    private final InternalProvider uiContextProvider;
    private final InternalProvider workContextProvider;

    public IdentityActivity_MembersInjector(InternalProvider subComponentBuilderProvider, InternalProvider uiContextProvider,
            InternalProvider workContextProvider) {
        this.subComponentBuilderProvider = subComponentBuilderProvider;
        this.uiContextProvider = uiContextProvider;
        this.workContextProvider = workContextProvider;
    }

    @IOContext
    public static void injectWorkContext(IdentityActivity instance, CoroutineContext coroutineContext) {
        instance.workContext = coroutineContext;
    }

    /**
     * Converts each plain Provider through com.bumptech.glide.c_2.e, whose result the constructor
     * takes as an InternalProvider, and then delegates to the constructor.
     */
    public static MembersInjector create(Provider subComponentBuilderProvider, Provider uiContextProvider, Provider workContextProvider) {
        return new IdentityActivity_MembersInjector(com.bumptech.glide.c_2.e(subComponentBuilderProvider),
                com.bumptech.glide.c_2.e(uiContextProvider), com.bumptech.glide.c_2.e(workContextProvider));
    }

    public static MembersInjector create(InternalProvider subComponentBuilderProvider, InternalProvider uiContextProvider,
            InternalProvider workContextProvider) {
        return new IdentityActivity_MembersInjector(subComponentBuilderProvider, uiContextProvider, workContextProvider);
    }

    public static void injectSubComponentBuilderProvider(IdentityActivity instance, Provider subComponentBuilderProvider) {
        instance.subComponentBuilderProvider = subComponentBuilderProvider;
    }

    @UIContext
    public static void injectUiContext(IdentityActivity instance, CoroutineContext coroutineContext) {
        instance.uiContext = coroutineContext;
    }

    /**
     * Every call fetches both contexts again through get(), the UI context before the work
     * context. A provider that yields a new context per call therefore gives each injected
     * activity its own.
     */
    public void injectMembers(IdentityActivity instance) {
        IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, this.subComponentBuilderProvider);
        IdentityActivity_MembersInjector.injectUiContext(instance, (CoroutineContext)this.uiContextProvider.get());
        IdentityActivity_MembersInjector.injectWorkContext(instance, (CoroutineContext)this.workContextProvider.get());
    }

    /**
     * Serves callers holding only the raw MembersInjector type. An argument that is not an
     * IdentityActivity throws ClassCastException.
     */
    public void injectMembers(Object object0) {
        this.injectMembers(((IdentityActivity)object0));
    }
}
