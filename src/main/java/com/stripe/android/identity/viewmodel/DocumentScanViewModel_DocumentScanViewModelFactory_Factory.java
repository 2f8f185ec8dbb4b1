/*
 * Dependency-injection factory for DocumentScanViewModel.DocumentScanViewModelFactory. It stores
 * six factories, one per constructor dependency, and resolves none of them until get is called.
 * get then asks each factory for its value, casts it to the needed type and builds a new view
 * model factory through newInstance. The two static create overloads build this class either from
 * DependencyFactory instances directly or from DependencyProvider instances passed through a
 * helper first.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.states.LaplacianBlurDetector;

import di.DependencyFactory;
import inject.DependencyProvider;

public final class DocumentScanViewModel_DocumentScanViewModelFactory_Factory implements DependencyFactory {
  /**
   * The provider fields stay unresolved, so dependencies are looked up on each get call rather
   * than at construction.
   */
  private final DependencyFactory verificationFlowFinishableProvider;

  private final DependencyFactory modelPerformanceTrackerProvider;

  private final DependencyFactory laplacianBlurDetectorProvider;

  private final DependencyFactory fpsTrackerProvider;

  private final DependencyFactory identityAnalyticsRequestFactoryProvider;

  private final DependencyFactory identityViewModelProvider;

  /**
   * Arguments must come in the same order as newInstance's parameters. The constructor only stores
   * them and checks nothing, so a null provider fails only later, with a NullPointerException when
   * get is called.
   */
  public DocumentScanViewModel_DocumentScanViewModelFactory_Factory(
      DependencyFactory verificationFlowFinishableProvider,
      DependencyFactory modelPerformanceTrackerProvider,
      DependencyFactory laplacianBlurDetectorProvider,
      DependencyFactory fpsTrackerProvider,
      DependencyFactory identityAnalyticsRequestFactoryProvider,
      DependencyFactory identityViewModelProvider) {
    this.verificationFlowFinishableProvider = verificationFlowFinishableProvider;
    this.modelPerformanceTrackerProvider = modelPerformanceTrackerProvider;
    this.laplacianBlurDetectorProvider = laplacianBlurDetectorProvider;
    this.fpsTrackerProvider = fpsTrackerProvider;
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
    this.identityViewModelProvider = identityViewModelProvider;
  }

  @Override
  public DocumentScanViewModel.DocumentScanViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the verification-flow finisher to IdentityViewModel. The first provider that returns a
    // wrong-typed value stops the call with ClassCastException, and the providers after it are
    // never queried.
    return newInstance((VerificationFlowFinishable) verificationFlowFinishableProvider.get(), (ModelPerformanceTracker) modelPerformanceTrackerProvider.get(), (LaplacianBlurDetector) laplacianBlurDetectorProvider.get(), (FPSTracker) fpsTrackerProvider.get(), (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get(), (IdentityViewModel) identityViewModelProvider.get());
  }

  public static DocumentScanViewModel_DocumentScanViewModelFactory_Factory create(
      DependencyProvider verificationFlowFinishableProvider,
      DependencyProvider modelPerformanceTrackerProvider,
      DependencyProvider laplacianBlurDetectorProvider,
      DependencyProvider fpsTrackerProvider,
      DependencyProvider identityAnalyticsRequestFactoryProvider,
      DependencyProvider identityViewModelProvider) {
    // Each DependencyProvider goes through the same static helper before being stored, and all six
    // keep their positions.
    return new DocumentScanViewModel_DocumentScanViewModelFactory_Factory(com.bumptech.glide.c_2.e(verificationFlowFinishableProvider), com.bumptech.glide.c_2.e(modelPerformanceTrackerProvider), com.bumptech.glide.c_2.e(laplacianBlurDetectorProvider), com.bumptech.glide.c_2.e(fpsTrackerProvider), com.bumptech.glide.c_2.e(identityAnalyticsRequestFactoryProvider), com.bumptech.glide.c_2.e(identityViewModelProvider));
  }

  public static DocumentScanViewModel_DocumentScanViewModelFactory_Factory create(
      DependencyFactory verificationFlowFinishableProvider,
      DependencyFactory modelPerformanceTrackerProvider,
      DependencyFactory laplacianBlurDetectorProvider,
      DependencyFactory fpsTrackerProvider,
      DependencyFactory identityAnalyticsRequestFactoryProvider,
      DependencyFactory identityViewModelProvider) {
    // Takes ready DependencyFactory instances and stores them unchanged.
    return new DocumentScanViewModel_DocumentScanViewModelFactory_Factory(verificationFlowFinishableProvider, modelPerformanceTrackerProvider, laplacianBlurDetectorProvider, fpsTrackerProvider, identityAnalyticsRequestFactoryProvider, identityViewModelProvider);
  }

  public static DocumentScanViewModel.DocumentScanViewModelFactory newInstance(
      VerificationFlowFinishable verificationFlowFinishable,
      ModelPerformanceTracker modelPerformanceTracker, LaplacianBlurDetector laplacianBlurDetector,
      FPSTracker fpsTracker, IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory,
      IdentityViewModel identityViewModel) {
    // Builds a new view model factory on every call; nothing is cached here.
    return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker, laplacianBlurDetector, fpsTracker, identityAnalyticsRequestFactory, identityViewModel);
  }
}
