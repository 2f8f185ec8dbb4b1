/*
 * Dependency-injection factory for SelfieScanViewModel.SelfieScanViewModelFactory. It keeps five
 * factories, one per constructor dependency, and resolves them only inside get. get casts each
 * value and hands all five to newInstance, which builds a new view model factory. Unlike the
 * document-scan factory, it takes no IdentityViewModel. The two create overloads accept either
 * DependencyFactory instances directly or DependencyProvider instances passed through a helper
 * first.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.states.LaplacianBlurDetector;

import di.DependencyFactory;
import inject.DependencyProvider;

public final class SelfieScanViewModel_SelfieScanViewModelFactory_Factory implements DependencyFactory {
  /**
   * The provider fields stay unresolved; each get call looks every dependency up once.
   */
  private final DependencyFactory verificationFlowFinishableProvider;

  private final DependencyFactory modelPerformanceTrackerProvider;

  private final DependencyFactory laplacianBlurDetectorProvider;

  private final DependencyFactory fpsTrackerProvider;

  private final DependencyFactory identityAnalyticsRequestFactoryProvider;

  /**
   * Parameters follow newInstance's order and are stored unchecked, so a null provider only shows
   * up as a NullPointerException in get.
   */
  public SelfieScanViewModel_SelfieScanViewModelFactory_Factory(
      DependencyFactory verificationFlowFinishableProvider,
      DependencyFactory modelPerformanceTrackerProvider,
      DependencyFactory laplacianBlurDetectorProvider,
      DependencyFactory fpsTrackerProvider,
      DependencyFactory identityAnalyticsRequestFactoryProvider) {
    this.verificationFlowFinishableProvider = verificationFlowFinishableProvider;
    this.modelPerformanceTrackerProvider = modelPerformanceTrackerProvider;
    this.laplacianBlurDetectorProvider = laplacianBlurDetectorProvider;
    this.fpsTrackerProvider = fpsTrackerProvider;
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
  }

  @Override
  public SelfieScanViewModel.SelfieScanViewModelFactory get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order. A
    // wrong-typed value stops the call with ClassCastException before the remaining providers run.
    return newInstance((VerificationFlowFinishable) verificationFlowFinishableProvider.get(), (ModelPerformanceTracker) modelPerformanceTrackerProvider.get(), (LaplacianBlurDetector) laplacianBlurDetectorProvider.get(), (FPSTracker) fpsTrackerProvider.get(), (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
  }

  public static SelfieScanViewModel_SelfieScanViewModelFactory_Factory create(
      DependencyProvider verificationFlowFinishableProvider,
      DependencyProvider modelPerformanceTrackerProvider,
      DependencyProvider laplacianBlurDetectorProvider,
      DependencyProvider fpsTrackerProvider,
      DependencyProvider identityAnalyticsRequestFactoryProvider) {
    // Every DependencyProvider goes through the same static helper, and all five keep their
    // positions.
    return new SelfieScanViewModel_SelfieScanViewModelFactory_Factory(com.bumptech.glide.c_2.e(verificationFlowFinishableProvider), com.bumptech.glide.c_2.e(modelPerformanceTrackerProvider), com.bumptech.glide.c_2.e(laplacianBlurDetectorProvider), com.bumptech.glide.c_2.e(fpsTrackerProvider), com.bumptech.glide.c_2.e(identityAnalyticsRequestFactoryProvider));
  }

  public static SelfieScanViewModel_SelfieScanViewModelFactory_Factory create(
      DependencyFactory verificationFlowFinishableProvider,
      DependencyFactory modelPerformanceTrackerProvider,
      DependencyFactory laplacianBlurDetectorProvider,
      DependencyFactory fpsTrackerProvider,
      DependencyFactory identityAnalyticsRequestFactoryProvider) {
    // Stores the given factories unchanged.
    return new SelfieScanViewModel_SelfieScanViewModelFactory_Factory(verificationFlowFinishableProvider, modelPerformanceTrackerProvider, laplacianBlurDetectorProvider, fpsTrackerProvider, identityAnalyticsRequestFactoryProvider);
  }

  public static SelfieScanViewModel.SelfieScanViewModelFactory newInstance(
      VerificationFlowFinishable verificationFlowFinishable,
      ModelPerformanceTracker modelPerformanceTracker, LaplacianBlurDetector laplacianBlurDetector,
      FPSTracker fpsTracker, IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory) {
    // Returns a new view model factory on each call.
    return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker, laplacianBlurDetector, fpsTracker, identityAnalyticsRequestFactory);
  }
}
