/*
 * Builds DefaultIdentityModelFetcher instances for the injection graph from two providers, one for
 * IdentityRepository and one for IdentityIO. get() resolves the repository first, then the IO
 * helper, and passes both to newInstance, which calls the constructor directly. The
 * InstanceProvider overload of create adapts each argument through c_2.e, and the InstanceFactory
 * overload stores them unchanged.
 */
package com.stripe.android.identity.networking;

import di.InstanceFactory;

import com.bumptech.glide.c_2;
import com.stripe.android.identity.utils.IdentityIO;

import inject.InstanceProvider;

public final class DefaultIdentityModelFetcher_Factory implements InstanceFactory {
  private final InstanceFactory identityRepositoryProvider;

  private final InstanceFactory identityIOProvider;

  public DefaultIdentityModelFetcher_Factory(InstanceFactory identityRepositoryProvider,
      InstanceFactory identityIOProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.identityIOProvider = identityIOProvider;
  }

  @Override
  public DefaultIdentityModelFetcher get() {
    // Nothing is cached here. Each get() constructs a new fetcher from whatever the two providers
    // return at that moment.
    return newInstance((IdentityRepository) identityRepositoryProvider.get(), (IdentityIO) identityIOProvider.get());
  }

  public static DefaultIdentityModelFetcher_Factory create(InstanceProvider identityRepositoryProvider,
      InstanceProvider identityIOProvider) {
    return new DefaultIdentityModelFetcher_Factory(c_2.e(identityRepositoryProvider), c_2.e(identityIOProvider));
  }

  public static DefaultIdentityModelFetcher_Factory create(
      InstanceFactory identityRepositoryProvider, InstanceFactory identityIOProvider) {
    return new DefaultIdentityModelFetcher_Factory(identityRepositoryProvider, identityIOProvider);
  }

  public static DefaultIdentityModelFetcher newInstance(IdentityRepository identityRepository,
      IdentityIO identityIO) {
    return new DefaultIdentityModelFetcher(identityRepository, identityIO);
  }
}
