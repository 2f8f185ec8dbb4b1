/*
 * Stateless injection factory for IsStripeCardScanAvailable. create returns one shared instance,
 * and get forwards to the static provider, which asks ShopPayModule.Companion and checks the
 * result with HelperUtils.requireProvided.
 */
package com.stripe.android.shoppay.di;

import com.stripe.android.ui.core.IsStripeCardScanAvailable;

import inject.DependencyProvider;

import util.HelperUtils;

public final class ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory implements DependencyProvider {
  @Override
  public IsStripeCardScanAvailable get() {
    return provideIsStripeCardScanAvailable();
  }

  public static ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsStripeCardScanAvailable provideIsStripeCardScanAvailable() {
    IsStripeCardScanAvailable available = ShopPayModule.Companion.provideIsStripeCardScanAvailable();
    HelperUtils.requireProvided(available);
    return available;
  }

  /**
   * Holder class, so the JVM builds INSTANCE only once, on the first access through create.
   */
  public static final class InstanceHolder {
    static final ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory INSTANCE = new ShopPayModule_Companion_ProvideIsStripeCardScanAvailableFactory();

    private InstanceHolder() {}
  }
}
