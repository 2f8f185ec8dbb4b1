/*
 * Dependency-injection factory for IdentityImageHandler. Each get call resolves the IdentityIO
 * from the stored factory at that moment and passes it to newInstance, so each call yields a new
 * handler built on whatever IdentityIO the factory returns.
 */
package com.stripe.android.identity.utils;

import di.DependencyFactory;
import inject.DependencyProvider;

public final class IdentityImageHandler_Factory implements DependencyFactory {
  private final DependencyFactory identityIOProvider;

  public IdentityImageHandler_Factory(DependencyFactory identityIOProvider) {
    this.identityIOProvider = identityIOProvider;
  }

  @Override
  public IdentityImageHandler get() {
    // The provider's value is cast to IdentityIO, so a provider that returns another type throws
    // ClassCastException here.
    return newInstance((IdentityIO) identityIOProvider.get());
  }

  public static IdentityImageHandler_Factory create(DependencyProvider identityIOProvider) {
    return new IdentityImageHandler_Factory(com.bumptech.glide.c_2.e(identityIOProvider));
  }

  public static IdentityImageHandler_Factory create(DependencyFactory identityIOProvider) {
    return new IdentityImageHandler_Factory(identityIOProvider);
  }

  public static IdentityImageHandler newInstance(IdentityIO identityIO) {
    return new IdentityImageHandler(identityIO);
  }
}
