/*
 * Builds IdentityAnalyticsRequestFactory objects from four g_2 suppliers: one for the Context, one
 * for the verification Args, one for the IdentityRepository and one for a c0_2 scope. get() reads
 * each supplier once per call, casts the results and passes them to newInstance in constructor
 * order. The a_2 overload of create wraps each of its four arguments with c_2.e before storing
 * them; the g_2 overload stores them unchanged.
 */
package com.stripe.android.identity.analytics;

import android.content.Context;

import bd0.g_2;

import com.bumptech.glide.c_2;
import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.networking.IdentityRepository;

import dh0.c0_2;

import qd0.a_2;

public final class IdentityAnalyticsRequestFactory_Factory implements g_2 {
  private final g_2 contextProvider;

  private final g_2 argsProvider;

  private final g_2 identityRepositoryProvider;

  private final g_2 scopeProvider;

  public IdentityAnalyticsRequestFactory_Factory(g_2 contextProvider,
      g_2 argsProvider, g_2 identityRepositoryProvider,
      g_2 scopeProvider) {
    this.contextProvider = contextProvider;
    this.argsProvider = argsProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public IdentityAnalyticsRequestFactory get() {
    // Suppliers are read in argument order and cast one by one, so a supplier of the wrong type
    // fails with ClassCastException at its own cast. No result is kept, so every call constructs a
    // separate request factory.
    return newInstance((Context) contextProvider.get(), (IdentityVerificationSheetContract.Args) argsProvider.get(), (IdentityRepository) identityRepositoryProvider.get(), (c0_2) scopeProvider.get());
  }

  public static IdentityAnalyticsRequestFactory_Factory create(a_2 contextProvider,
      a_2 argsProvider, a_2 identityRepositoryProvider,
      a_2 scopeProvider) {
    return new IdentityAnalyticsRequestFactory_Factory(c_2.e(contextProvider), c_2.e(argsProvider), c_2.e(identityRepositoryProvider), c_2.e(scopeProvider));
  }

  public static IdentityAnalyticsRequestFactory_Factory create(g_2 contextProvider,
      g_2 argsProvider, g_2 identityRepositoryProvider,
      g_2 scopeProvider) {
    return new IdentityAnalyticsRequestFactory_Factory(contextProvider, argsProvider, identityRepositoryProvider, scopeProvider);
  }

  /**
   * The one place that calls the constructor, so get() and direct callers pass the same four
   * values in the same order.
   */
  public static IdentityAnalyticsRequestFactory newInstance(Context context, IdentityVerificationSheetContract.Args args,
      IdentityRepository identityRepository, c0_2 scope) {
    return new IdentityAnalyticsRequestFactory(context, args, identityRepository, scope);
  }
}
