/*
 * Exposes the StripeNetworkClient from IdentityCommonModule.Companion.provideStripeNetworkClient
 * as a g_2. create returns the single stateless InstanceHolder instance, and the component passes
 * it through c_2.b before giving it to DefaultIdentityRepository_Factory.
 */
package com.stripe.android.identity.injection;

import bd0.g_2;

import util.b_2;

import com.stripe.android.core.networking.StripeNetworkClient;

// CHECKSTYLE IGNORE LineLength
public final class IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory implements g_2 {
  @Override
  // CHECKSTYLE IGNORE LineLength
  public StripeNetworkClient get() {
    return provideStripeNetworkClient();
  }

  public static IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module on every invocation and passes the client to b_2.i before returning it.
   */
  public static StripeNetworkClient provideStripeNetworkClient() {
    StripeNetworkClient client = IdentityCommonModule.Companion.provideStripeNetworkClient();
    b_2.i(client);
    return client;
  }

  public static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory INSTANCE = new IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory();

    private InstanceHolder() {
    }
  }
}
