/*
 * Supplies the Function0<Boolean> live-mode check for payment sheet injection by delegating to
 * PaymentSheetViewModelModule.isLiveMode with the payment configuration provider. get performs no
 * caching, so each call asks the module again, and the result passes HelperUtils.requireProvided
 * before it is returned. The second create overload adapts an InstanceSource with
 * ProviderBridge.wrap, so both overloads end with a DependencyProvider field.
 */
package com.stripe.android.paymentsheet.injection;

import com.bumptech.glide.ProviderBridge;

import inject.DependencyProvider;

import kotlin.jvm.functions.Function0;

import providers.InstanceSource;

import util.HelperUtils;

public final class PaymentSheetViewModelModule_IsLiveModeFactory implements DependencyProvider {
  private final PaymentSheetViewModelModule module;

  private final DependencyProvider paymentConfigurationProvider;

  public PaymentSheetViewModelModule_IsLiveModeFactory(PaymentSheetViewModelModule module,
      DependencyProvider paymentConfigurationProvider) {
    this.module = module;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public Function0<Boolean> get() {
    return isLiveMode(module, paymentConfigurationProvider);
  }

  public static PaymentSheetViewModelModule_IsLiveModeFactory create(
      PaymentSheetViewModelModule module,
      DependencyProvider paymentConfigurationProvider) {
    return new PaymentSheetViewModelModule_IsLiveModeFactory(module, paymentConfigurationProvider);
  }

  public static PaymentSheetViewModelModule_IsLiveModeFactory create(
      PaymentSheetViewModelModule module,
      InstanceSource paymentConfigurationProvider) {
    return new PaymentSheetViewModelModule_IsLiveModeFactory(module, ProviderBridge.wrap(paymentConfigurationProvider));
  }

  public static Function0<Boolean> isLiveMode(PaymentSheetViewModelModule instance,
      InstanceSource paymentConfigurationProvider) {
    // The provider itself, not a configuration, is handed over, so the module decides when the
    // configuration is read.
    Function0<Boolean> liveMode = instance.isLiveMode(paymentConfigurationProvider);
    HelperUtils.requireProvided(liveMode);
    return liveMode;
  }
}
