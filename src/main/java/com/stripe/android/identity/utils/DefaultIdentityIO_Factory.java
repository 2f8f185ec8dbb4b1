/*
 * Dependency-injection factory for DefaultIdentityIO. It holds a factory for the Context and
 * resolves it only when get is called, then hands the Context to newInstance, which builds a new
 * DefaultIdentityIO on every call.
 */
package com.stripe.android.identity.utils;

import android.content.Context;

import di.DependencyFactory;
import inject.DependencyProvider;

public final class DefaultIdentityIO_Factory implements DependencyFactory {
  private final DependencyFactory contextProvider;

  public DefaultIdentityIO_Factory(DependencyFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultIdentityIO get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultIdentityIO_Factory create(DependencyProvider contextProvider) {
    // The DependencyProvider overload passes its argument through a static helper and stores the
    // result as the context factory.
    return new DefaultIdentityIO_Factory(com.bumptech.glide.c_2.e(contextProvider));
  }

  public static DefaultIdentityIO_Factory create(DependencyFactory contextProvider) {
    return new DefaultIdentityIO_Factory(contextProvider);
  }

  public static DefaultIdentityIO newInstance(Context context) {
    return new DefaultIdentityIO(context);
  }
}
