/*
 * Builds DefaultIdentityRepository instances for the injection graph from three providers: the
 * network client, IdentityIO and the Android Context. get() resolves all three on each call and
 * hands them to newInstance, so every call constructs a new repository. The constructor, both
 * create overloads and newInstance all keep the same order: client, IO, then context. The
 * InstanceProvider overload wraps each argument with c_2.e before storing it.
 */
package com.stripe.android.identity.networking;

import android.content.Context;

import di.InstanceFactory;

import com.bumptech.glide.c_2;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.identity.utils.IdentityIO;

import inject.InstanceProvider;

public final class DefaultIdentityRepository_Factory implements InstanceFactory {
  private final InstanceFactory stripeNetworkClientProvider;

  private final InstanceFactory identityIOProvider;

  private final InstanceFactory contextProvider;

  public DefaultIdentityRepository_Factory(InstanceFactory stripeNetworkClientProvider,
      InstanceFactory identityIOProvider, InstanceFactory contextProvider) {
    this.stripeNetworkClientProvider = stripeNetworkClientProvider;
    this.identityIOProvider = identityIOProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultIdentityRepository get() {
    // Each cast assumes its provider is bound to the matching type. A wrong binding fails here
    // with a ClassCastException, not when the factory is created.
    return newInstance((StripeNetworkClient) stripeNetworkClientProvider.get(), (IdentityIO) identityIOProvider.get(), (Context) contextProvider.get());
  }

  public static DefaultIdentityRepository_Factory create(InstanceProvider stripeNetworkClientProvider,
      InstanceProvider identityIOProvider, InstanceProvider contextProvider) {
    return new DefaultIdentityRepository_Factory(c_2.e(stripeNetworkClientProvider), c_2.e(identityIOProvider), c_2.e(contextProvider));
  }

  public static DefaultIdentityRepository_Factory create(InstanceFactory stripeNetworkClientProvider,
      InstanceFactory identityIOProvider, InstanceFactory contextProvider) {
    return new DefaultIdentityRepository_Factory(stripeNetworkClientProvider, identityIOProvider, contextProvider);
  }

  /**
   * newInstance builds a repository straight from ready values, without going through the
   * providers.
   */
  public static DefaultIdentityRepository newInstance(StripeNetworkClient stripeNetworkClient,
      IdentityIO identityIO, Context context) {
    return new DefaultIdentityRepository(stripeNetworkClient, identityIO, context);
  }
}
