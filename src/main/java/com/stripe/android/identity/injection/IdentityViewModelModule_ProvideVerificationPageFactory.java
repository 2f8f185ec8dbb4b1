/*
 * Supplies the n0_2 verification page to the injection graph. get() asks the wrapped provider for
 * an IdentityViewModel on each call and passes it through the static provideVerificationPage. That
 * method calls IdentityViewModelModule.INSTANCE and hands the result to
 * HelperUtils.checkProvidesNotNull before returning it. The first create overload adapts an
 * InstanceProvider through c_2.e, and the second stores an InstanceFactory unchanged.
 */
package com.stripe.android.identity.injection;

import androidx.lifecycle.n0_2;

import di.InstanceFactory;

import util.HelperUtils;

import com.bumptech.glide.c_2;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import inject.InstanceProvider;

public final class IdentityViewModelModule_ProvideVerificationPageFactory implements InstanceFactory {
  private final InstanceFactory identityViewModelProvider;

  public IdentityViewModelModule_ProvideVerificationPageFactory(
      InstanceFactory identityViewModelProvider) {
    this.identityViewModelProvider = identityViewModelProvider;
  }

  @Override
  public n0_2 get() {
    // The cast assumes the bound provider yields an IdentityViewModel. Any other type fails here
    // with a ClassCastException.
    return provideVerificationPage((IdentityViewModel) identityViewModelProvider.get());
  }

  public static IdentityViewModelModule_ProvideVerificationPageFactory create(
      InstanceProvider identityViewModelProvider) {
    // The field is typed InstanceFactory, so an InstanceProvider must go through c_2.e before it
    // can be stored.
    return new IdentityViewModelModule_ProvideVerificationPageFactory(c_2.e(identityViewModelProvider));
  }

  public static IdentityViewModelModule_ProvideVerificationPageFactory create(
      InstanceFactory identityViewModelProvider) {
    return new IdentityViewModelModule_ProvideVerificationPageFactory(identityViewModelProvider);
  }

  public static n0_2 provideVerificationPage(IdentityViewModel identityViewModel) {
    n0_2 verificationPage = IdentityViewModelModule.INSTANCE.provideVerificationPage(identityViewModel);
    HelperUtils.checkProvidesNotNull(verificationPage);
    return verificationPage;
  }
}
