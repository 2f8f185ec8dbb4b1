/*
 * Builds DefaultFormActivityConfirmationHandlerRegistrar objects for dependency injection. Each
 * get pulls a ConfirmationHandler from the stored provider and passes it to newInstance, so every
 * call yields a new registrar, with no caching here. The create overloads accept either a
 * DependencyProvider used as is or an InstanceSource adapted through ProviderBridge.wrap, so the
 * field is always a DependencyProvider.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.bumptech.glide.ProviderBridge;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import inject.DependencyProvider;

import providers.InstanceSource;

public final class DefaultFormActivityConfirmationHandlerRegistrar_Factory implements DependencyProvider {
  private final DependencyProvider confirmationHandlerProvider;

  public DefaultFormActivityConfirmationHandlerRegistrar_Factory(
      DependencyProvider confirmationHandlerProvider) {
    this.confirmationHandlerProvider = confirmationHandlerProvider;
  }

  @Override
  public DefaultFormActivityConfirmationHandlerRegistrar get() {
    // The provider's value must be a ConfirmationHandler, or the cast throws ClassCastException.
    return newInstance((ConfirmationHandler) confirmationHandlerProvider.get());
  }

  public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(
      DependencyProvider confirmationHandlerProvider) {
    return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(confirmationHandlerProvider);
  }

  public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(
      InstanceSource confirmationHandlerProvider) {
    return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(ProviderBridge.wrap(confirmationHandlerProvider));
  }

  public static DefaultFormActivityConfirmationHandlerRegistrar newInstance(
      ConfirmationHandler confirmationHandler) {
    return new DefaultFormActivityConfirmationHandlerRegistrar(confirmationHandler);
  }
}
