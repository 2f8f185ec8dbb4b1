/*
 * Exposes the InterpreterInitializer from
 * IdentityCommonModule.Companion.provideInterpreterInitializer as a g_2. The factory keeps no
 * state, so create returns the single InstanceHolder instance, while get calls the module anew
 * each time.
 */
package com.stripe.android.identity.injection;

import bd0.g_2;

import util.b_2;

import com.stripe.android.mlcore.base.InterpreterInitializer;

// CHECKSTYLE IGNORE LineLength
public final class IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory implements g_2 {
  @Override
  // CHECKSTYLE IGNORE LineLength
  public InterpreterInitializer get() {
    return provideInterpreterInitializer();
  }

  public static IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The static path lets callers obtain the value without a factory instance; the result goes
   * through b_2.i before it is returned.
   */
  public static InterpreterInitializer provideInterpreterInitializer() {
    InterpreterInitializer initializer = IdentityCommonModule.Companion.provideInterpreterInitializer();
    b_2.i(initializer);
    return initializer;
  }

  public static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory INSTANCE = new IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory();

    private InstanceHolder() {
    }
  }
}
