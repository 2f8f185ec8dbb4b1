/*
 * Builds ModelPerformanceTracker objects, each wrapping the IdentityAnalyticsRequestFactory that a
 * stored g_2 returns when get() runs. newInstance is the only place that calls the constructor, so
 * get() and direct callers build trackers the same way. The a_2 overload of create passes its
 * argument through c_2.e before storing it.
 */
package com.stripe.android.identity.analytics;

import bd0.g_2;

import com.bumptech.glide.c_2;

import qd0.a_2;

public final class ModelPerformanceTracker_Factory implements g_2 {
  private final g_2 identityAnalyticsRequestFactoryProvider;

  public ModelPerformanceTracker_Factory(
      g_2 identityAnalyticsRequestFactoryProvider) {
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public ModelPerformanceTracker get() {
    return newInstance((IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
  }

  public static ModelPerformanceTracker_Factory create(
      a_2 identityAnalyticsRequestFactoryProvider) {
    return new ModelPerformanceTracker_Factory(c_2.e(identityAnalyticsRequestFactoryProvider));
  }

  public static ModelPerformanceTracker_Factory create(
      g_2 identityAnalyticsRequestFactoryProvider) {
    return new ModelPerformanceTracker_Factory(identityAnalyticsRequestFactoryProvider);
  }

  public static ModelPerformanceTracker newInstance(
      IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    return new ModelPerformanceTracker(identityAnalyticsRequestFactory);
  }
}
