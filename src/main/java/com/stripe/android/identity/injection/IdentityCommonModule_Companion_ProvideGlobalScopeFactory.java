/*
 * Exposes the coroutine scope from IdentityCommonModule.Companion.provideGlobalScope as a g_2.
 * create hands out the one instance held in InstanceHolder, and each get calls the module again
 * and passes the result to b_2.i before returning it.
 */
package com.stripe.android.identity.injection;

import bd0.g_2;

import util.b_2;

import dh0.c0_2;

// CHECKSTYLE IGNORE LineLength
public final class IdentityCommonModule_Companion_ProvideGlobalScopeFactory implements g_2 {
  @Override
  // CHECKSTYLE IGNORE LineLength
  public c0_2 get() {
    return provideGlobalScope();
  }

  public static IdentityCommonModule_Companion_ProvideGlobalScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static c0_2 provideGlobalScope() {
    c0_2 scope = IdentityCommonModule.Companion.provideGlobalScope();
    b_2.i(scope);
    return scope;
  }

  /**
   * INSTANCE is created when InstanceHolder is first initialised, which the first create call
   * triggers.
   */
  public static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideGlobalScopeFactory INSTANCE = new IdentityCommonModule_Companion_ProvideGlobalScopeFactory();

    private InstanceHolder() {
    }
  }
}
