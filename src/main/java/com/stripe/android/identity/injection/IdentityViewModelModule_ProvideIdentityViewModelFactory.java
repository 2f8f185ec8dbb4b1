/*
 * Exposes an IdentityViewModel built by IdentityViewModelModule.INSTANCE from a
 * ViewModelProvider.Factory and a ViewModelStoreOwner. An instance stores providers for both and
 * resolves them on each get, but the activity subcomponent skips the instance and calls the static
 * provideIdentityViewModel with the values it already holds.
 */
package com.stripe.android.identity.injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import bd0.g_2;

import util.b_2;

import com.bumptech.glide.c_2;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import qd0.a_2;

// CHECKSTYLE IGNORE LineLength
public final class IdentityViewModelModule_ProvideIdentityViewModelFactory implements g_2 {
  private final g_2 factoryProvider;

  private final g_2 ownerProvider;

  public IdentityViewModelModule_ProvideIdentityViewModelFactory(
      g_2 factoryProvider,
      g_2 ownerProvider) {
    this.factoryProvider = factoryProvider;
    this.ownerProvider = ownerProvider;
  }

  @Override
  // CHECKSTYLE IGNORE LineLength
  public IdentityViewModel get() {
    // Both providers are read again on every get, and their results are cast to the factory and
    // owner types.
    return provideIdentityViewModel((ViewModelProvider.Factory) factoryProvider.get(), (ViewModelStoreOwner) ownerProvider.get());
  }

  public static IdentityViewModelModule_ProvideIdentityViewModelFactory create(
      a_2 factoryProvider, a_2 ownerProvider) {
    // This overload takes a_2 providers and converts each with c_2.e, the com.bumptech.glide
    // import, before storing them.
    return new IdentityViewModelModule_ProvideIdentityViewModelFactory(c_2.e(factoryProvider), c_2.e(ownerProvider));
  }

  public static IdentityViewModelModule_ProvideIdentityViewModelFactory create(
      g_2 factoryProvider, g_2 ownerProvider) {
    return new IdentityViewModelModule_ProvideIdentityViewModelFactory(factoryProvider, ownerProvider);
  }

  public static IdentityViewModel provideIdentityViewModel(ViewModelProvider.Factory factory,
      ViewModelStoreOwner owner) {
    // The module's result is passed to b_2.i before it is returned.
    IdentityViewModel model = IdentityViewModelModule.INSTANCE.provideIdentityViewModel(factory, owner);
    b_2.i(model);
    return model;
  }
}
