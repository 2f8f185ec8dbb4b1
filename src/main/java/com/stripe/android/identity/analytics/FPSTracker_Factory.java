/*
 * Builds FPSTracker objects from a g_2 that supplies an IdentityAnalyticsRequestFactory. get()
 * reads that supplier and hands the result to newInstance. The a_2 overload of create wraps its
 * argument with c_2.e first; the g_2 overload stores it as given.
 */
package com.stripe.android.identity.analytics;

import bd0.g_2;

import com.bumptech.glide.c_2;

import qd0.a_2;

public final class FPSTracker_Factory implements g_2 {
  private final g_2 identityAnalyticsRequestFactoryProvider;

  public FPSTracker_Factory(g_2 identityAnalyticsRequestFactoryProvider) {
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public FPSTracker get() {
    // The supplier is read on every call and its result cast, so a supplier of another type fails
    // here with ClassCastException; each call yields a new FPSTracker.
    return newInstance((IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
  }

  public static FPSTracker_Factory create(a_2 identityAnalyticsRequestFactoryProvider) {
    return new FPSTracker_Factory(c_2.e(identityAnalyticsRequestFactoryProvider));
  }

  public static FPSTracker_Factory create(g_2 identityAnalyticsRequestFactoryProvider) {
    return new FPSTracker_Factory(identityAnalyticsRequestFactoryProvider);
  }

  public static FPSTracker newInstance(IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new FPSTracker(identityAnalyticsRequestFactory);
  }
}
