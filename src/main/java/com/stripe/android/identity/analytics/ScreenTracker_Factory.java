/*
 * Builds ScreenTracker objects: get() fetches an IdentityAnalyticsRequestFactory from the stored
 * g_2, casts it and passes it to newInstance, which constructs a new tracker on each call. The two
 * create overloads differ only in that the a_2 form wraps its argument with c_2.e.
 */
package com.stripe.android.identity.analytics;

import bd0.g_2;

import com.bumptech.glide.c_2;

import qd0.a_2;

public final class ScreenTracker_Factory implements g_2 {
  private final g_2 identityAnalyticsRequestFactoryProvider;

  public ScreenTracker_Factory(g_2 identityAnalyticsRequestFactoryProvider) {
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public ScreenTracker get() {
    return newInstance((IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
  }

  public static ScreenTracker_Factory create(a_2 identityAnalyticsRequestFactoryProvider) {
    return new ScreenTracker_Factory(c_2.e(identityAnalyticsRequestFactoryProvider));
  }

  public static ScreenTracker_Factory create(g_2 identityAnalyticsRequestFactoryProvider) {
    return new ScreenTracker_Factory(identityAnalyticsRequestFactoryProvider);
  }

  public static ScreenTracker newInstance(IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new ScreenTracker(identityAnalyticsRequestFactory);
  }
}
