/*
 * Creates LaplacianBlurDetector instances for the injection graph from a Context provider. get()
 * resolves the Context on each call and builds a new detector through newInstance. create accepts
 * either an InstanceProvider, adapted by c_2.e, or an InstanceFactory stored as is.
 */
package com.stripe.android.identity.states;

import android.content.Context;

import di.InstanceFactory;

import com.bumptech.glide.c_2;

import inject.InstanceProvider;

public final class LaplacianBlurDetector_Factory implements InstanceFactory {
  private final InstanceFactory contextProvider;

  public LaplacianBlurDetector_Factory(InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LaplacianBlurDetector get() {
    // The cast assumes the provider is bound to an android.content.Context.
    return newInstance((Context) contextProvider.get());
  }

  public static LaplacianBlurDetector_Factory create(InstanceProvider contextProvider) {
    return new LaplacianBlurDetector_Factory(c_2.e(contextProvider));
  }

  public static LaplacianBlurDetector_Factory create(InstanceFactory contextProvider) {
    return new LaplacianBlurDetector_Factory(contextProvider);
  }

  public static LaplacianBlurDetector newInstance(Context context) {
    return new LaplacianBlurDetector(context);
  }
}
