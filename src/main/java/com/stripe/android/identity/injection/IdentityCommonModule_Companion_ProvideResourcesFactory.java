/*
 * Exposes Resources from IdentityCommonModule.Companion.provideResources as a g_2. Unlike the
 * stateless factories, it stores a context provider and resolves the Context on each get, so the
 * Resources come from whatever Context that provider yields at call time.
 */
package com.stripe.android.identity.injection;

import android.content.Context;
import android.content.res.Resources;

import bd0.g_2;

import util.b_2;

import com.bumptech.glide.c_2;

import qd0.a_2;

// CHECKSTYLE IGNORE LineLength
public final class IdentityCommonModule_Companion_ProvideResourcesFactory implements g_2 {
  private final g_2 contextProvider;

  public IdentityCommonModule_Companion_ProvideResourcesFactory(
      g_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  // CHECKSTYLE IGNORE LineLength
  public Resources get() {
    return provideResources((Context) contextProvider.get());
  }

  public static IdentityCommonModule_Companion_ProvideResourcesFactory create(
      a_2 contextProvider) {
    // This overload takes an a_2 and converts it with c_2.e; here c_2 is the com.bumptech.glide
    // import, not the bd0 one used by the component.
    return new IdentityCommonModule_Companion_ProvideResourcesFactory(c_2.e(contextProvider));
  }

  public static IdentityCommonModule_Companion_ProvideResourcesFactory create(
      g_2 contextProvider) {
    return new IdentityCommonModule_Companion_ProvideResourcesFactory(contextProvider);
  }

  /**
   * Callers holding a Context can use this directly; the result goes through b_2.i before it is
   * returned.
   */
  public static Resources provideResources(Context context) {
    Resources resources = IdentityCommonModule.Companion.provideResources(context);
    b_2.i(resources);
    return resources;
  }
}
