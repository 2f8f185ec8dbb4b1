/*
 * Wires the identity verification objects in two levels. builder() returns a Builder that needs a
 * Context and yields an IdentityActivityFallbackComponentImpl, whose initialize() links g_2
 * suppliers for the coroutine contexts, the network client, IdentityIO, the repository, a global
 * scope, the model fetcher and the interpreter initializer. inject() gives an IdentityActivity its
 * two coroutine contexts and a supplier of subcomponent builders. Such a builder collects seven
 * per-activity values and creates an IdentityActivitySubcomponentImpl, which reuses the parent's
 * suppliers and adds its own for Args, the analytics request factory and the FPS and screen
 * trackers.
 */
package com.stripe.android.identity.injection;

import android.content.Context;

import androidx.lifecycle.u1_2;
import androidx.lifecycle.y1_2;

import bd0.c_2;
import bd0.d_2;
import bd0.g_2;

import util.b_2;

import com.stripe.android.camera.AppSettingsOpenable;
import com.stripe.android.camera.CameraPermissionEnsureable;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideUIContextFactory;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory;
import com.stripe.android.identity.FallbackUrlLauncher;
import com.stripe.android.identity.IdentityActivity;
import com.stripe.android.identity.IdentityActivity_MembersInjector;
import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.FPSTracker_Factory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory_Factory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.analytics.ScreenTracker;
import com.stripe.android.identity.analytics.ScreenTracker_Factory;
import com.stripe.android.identity.networking.DefaultIdentityModelFetcher_Factory;
import com.stripe.android.identity.networking.DefaultIdentityRepository_Factory;
import com.stripe.android.identity.networking.IdentityModelFetcher;
import com.stripe.android.identity.networking.IdentityRepository;
import com.stripe.android.identity.states.LaplacianBlurDetector;
import com.stripe.android.identity.utils.DefaultIdentityIO_Factory;
import com.stripe.android.identity.utils.IdentityIO;
import com.stripe.android.identity.utils.IdentityImageHandler;
import com.stripe.android.identity.viewmodel.DocumentScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.identity.viewmodel.SelfieScanViewModel;
import com.stripe.android.mlcore.base.InterpreterInitializer;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds only nested types and builder(); the private constructor means no instance is made outside
 * the class.
 */
public final class DaggerIdentityActivityFallbackComponent {
  private DaggerIdentityActivityFallbackComponent() {
  }

  /**
   * Each call returns a new Builder with no Context set, so Builders never share state.
   */
  public static IdentityActivityFallbackComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements IdentityActivityFallbackComponent.Builder {
    /**
     * Null until context() is called; build() uses whatever is stored here at that moment.
     */
    private Context context;

    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      // Objects.requireNonNull rejects a null Context with NullPointerException, so this field is
      // null only before the first call. A later call replaces the earlier Context.
      this.context = Objects.requireNonNull(context);
      return this;
    }

    @Override
    public IdentityActivityFallbackComponent build() {
      // The Context goes through b_2.h with its class before anything is wired; since the setter
      // rejects null, the field is null here only if context() was never called.
      b_2.h(context, Context.class);
      // A new CoroutineContextModule is created on every build, so two components built from one
      // Builder share the Context but not the module.
      return new IdentityActivityFallbackComponentImpl(new CoroutineContextModule(), context);
    }
  }

  /**
   * Gathers the seven per-activity inputs for an IdentityActivitySubcomponentImpl. The parent's
   * identityActivitySubcomponentBuilderProvider returns a fresh one on each get(), so values set
   * for one activity do not carry into the next.
   */
  public static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
    /**
     * Parent whose supplier fields the built subcomponent reads directly.
     */
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    private IdentityVerificationSheetContract.Args args;

    private CameraPermissionEnsureable cameraPermissionEnsureable;

    private AppSettingsOpenable appSettingsOpenable;

    private VerificationFlowFinishable verificationFlowFinishable;

    private u1_2 identityViewModelFactory;

    private y1_2 viewModelStoreOwner;

    private FallbackUrlLauncher fallbackUrlLauncher;

    private IdentityActivitySubcomponentBuilder(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
    }

    @Override
    public IdentityActivitySubcomponentBuilder args(IdentityVerificationSheetContract.Args args) {
      // Every setter in this builder rejects null through Objects.requireNonNull and returns this,
      // so calls chain; calling the same setter twice keeps only the second value.
      this.args = Objects.requireNonNull(args);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder cameraPermissionEnsureable(
        CameraPermissionEnsureable cameraPermissionEnsureable) {
      this.cameraPermissionEnsureable = Objects.requireNonNull(cameraPermissionEnsureable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder appSettingsOpenable(
        AppSettingsOpenable appSettingsOpenable) {
      this.appSettingsOpenable = Objects.requireNonNull(appSettingsOpenable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder verificationFlowFinishable(
        VerificationFlowFinishable verificationFlowFinishable) {
      this.verificationFlowFinishable = Objects.requireNonNull(verificationFlowFinishable);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder identityViewModelFactory(
        u1_2 identityViewModelFactory) {
      this.identityViewModelFactory = Objects.requireNonNull(identityViewModelFactory);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder viewModelStoreOwner(
        y1_2 viewModelStoreOwner) {
      this.viewModelStoreOwner = Objects.requireNonNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder fallbackUrlLauncher(
        FallbackUrlLauncher fallbackUrlLauncher) {
      this.fallbackUrlLauncher = Objects.requireNonNull(fallbackUrlLauncher);
      return this;
    }

    @Override
    public IdentityActivitySubcomponent build() {
      // Each of the seven inputs is passed to b_2.h with its class before the subcomponent is
      // created. Because the setters reject null, a field can be null here only if its setter was
      // never called.
      b_2.h(args, IdentityVerificationSheetContract.Args.class);
      b_2.h(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
      b_2.h(appSettingsOpenable, AppSettingsOpenable.class);
      b_2.h(verificationFlowFinishable, VerificationFlowFinishable.class);
      b_2.h(identityViewModelFactory, u1_2.class);
      b_2.h(viewModelStoreOwner, y1_2.class);
      b_2.h(fallbackUrlLauncher, FallbackUrlLauncher.class);
      // Arguments follow the constructor's order: parent first, then the seven inputs.
      return new IdentityActivitySubcomponentImpl(identityActivityFallbackComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, viewModelStoreOwner, fallbackUrlLauncher);
    }
  }

  /**
   * Holds the application-level suppliers. Subcomponents read these fields directly, so every
   * subcomponent of one parent goes through the same supplier objects.
   */
  public static final class IdentityActivityFallbackComponentImpl implements IdentityActivityFallbackComponent {
    /**
     * Kept as a plain field because laplacianBlurDetector() in each subcomponent builds a detector
     * straight from it.
     */
    private final Context context;

    /**
     * Self reference captured by the anonymous supplier in initialize(), so each builder that
     * supplier returns points back at this component.
     */
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl = this;

    private g_2 provideUIContextProvider;

    private g_2 provideWorkContextProvider;

    private g_2 contextProvider;

    private g_2 provideStripeNetworkClientProvider;

    private g_2 defaultIdentityIOProvider;

    private g_2 bindIdentityIOProvider;

    private g_2 defaultIdentityRepositoryProvider;

    private g_2 bindRepositoryProvider;

    private g_2 provideGlobalScopeProvider;

    private g_2 defaultIdentityModelFetcherProvider;

    private g_2 bindIDDetectorFetcherProvider;

    private g_2 provideInterpreterInitializerProvider;

    private g_2 identityActivitySubcomponentBuilderProvider;

    private IdentityActivityFallbackComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {

      // The Context is stored before initialize() runs; initialize() also receives it to build
      // contextProvider.
      this.context = contextParam;
      initialize(coroutineContextModuleParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      // Only injectIdentityActivity reads this supplier. Its get() returns a new
      // IdentityActivitySubcomponentBuilder every time, with this component as parent.
      this.identityActivitySubcomponentBuilderProvider = new g_2() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityActivityFallbackComponentImpl);
        }
      };
      // Both coroutine contexts come from the single module passed to the constructor, each
      // factory wrapped with c_2.b.
      this.provideUIContextProvider = c_2.b(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = c_2.b(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      this.contextProvider = d_2.a(contextParam);
      this.provideStripeNetworkClientProvider = c_2.b(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // Order matters below: each supplier is read from its field at the moment it is passed on,
      // so it has to be assigned first, and a field still null at that point would be passed as
      // null. The IdentityIO supplier needs contextProvider, the repository needs the network
      // client, IdentityIO and Context suppliers, and the model fetcher needs the repository and
      // IdentityIO suppliers.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      // Later users of IdentityIO, here and in subcomponents, get this c_2.b wrapping, not
      // defaultIdentityIOProvider itself.
      this.bindIdentityIOProvider = c_2.b(defaultIdentityIOProvider);
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider, contextProvider);
      this.bindRepositoryProvider = c_2.b(defaultIdentityRepositoryProvider);
      this.provideGlobalScopeProvider = c_2.b(IdentityCommonModule_Companion_ProvideGlobalScopeFactory.create());
      // Takes bindRepositoryProvider, the wrapped repository supplier, so it shares the supplier
      // the subcomponent getters read.
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = c_2.b(defaultIdentityModelFetcherProvider);
      this.provideInterpreterInitializerProvider = c_2.b(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }

    @Override
    public void inject(IdentityActivity identityActivity) {
      injectIdentityActivity(identityActivity);
    }

    /**
     * Sets three members on the activity: the subcomponent builder supplier itself, plus the UI
     * and work coroutine contexts, which are read from their suppliers at injection time.
     */
    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      IdentityActivity_MembersInjector.injectUiContext(instance, (CoroutineContext) provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, (CoroutineContext) provideWorkContextProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph. The repository, IdentityIO, model fetcher and interpreter initializer come
   * from the parent's suppliers, while Args, the analytics request factory and the trackers come
   * from suppliers set up here.
   */
  public static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

    private final IdentityVerificationSheetContract.Args args;

    private final VerificationFlowFinishable verificationFlowFinishable;

    private final u1_2 identityViewModelFactory;

    private final y1_2 viewModelStoreOwner;

    /**
     * This and the three supplier fields below are assigned only in initialize(), so they stay
     * null until the constructor has run it.
     */
    private g_2 argsProvider;

    private g_2 identityAnalyticsRequestFactoryProvider;

    private g_2 fPSTrackerProvider;

    private g_2 screenTrackerProvider;

    private IdentityActivitySubcomponentImpl(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl,
        IdentityVerificationSheetContract.Args argsParam,
        CameraPermissionEnsureable cameraPermissionEnsurableParam,
        AppSettingsOpenable appSettingsOpenableParam,
        VerificationFlowFinishable verificationFlowFinishableParam,
        u1_2 identityViewModelFactoryParam,
        y1_2 viewModelStoreOwnerParam,
        FallbackUrlLauncher fallbackUrlLauncherParam) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
      this.verificationFlowFinishable = verificationFlowFinishableParam;
      this.identityViewModelFactory = identityViewModelFactoryParam;
      this.viewModelStoreOwner = viewModelStoreOwnerParam;
      // The four stored fields are assigned before initialize(), though initialize() reads only
      // its parameters and the parent's fields.
      this.args = argsParam;
      initialize(argsParam, cameraPermissionEnsurableParam, appSettingsOpenableParam, verificationFlowFinishableParam, identityViewModelFactoryParam, viewModelStoreOwnerParam, fallbackUrlLauncherParam);

    }

    /**
     * Not cached: every call passes the stored factory and store owner to
     * IdentityViewModelModule_ProvideIdentityViewModelFactory, so each
     * getDocumentScanViewModelFactory call looks the view model up again.
     */
    private IdentityViewModel identityViewModel() {
      return IdentityViewModelModule_ProvideIdentityViewModelFactory.provideIdentityViewModel(identityViewModelFactory, viewModelStoreOwner);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IdentityVerificationSheetContract.Args argsParam,
        final CameraPermissionEnsureable cameraPermissionEnsurableParam,
        final AppSettingsOpenable appSettingsOpenableParam,
        final VerificationFlowFinishable verificationFlowFinishableParam,
        final u1_2 identityViewModelFactoryParam,
        final y1_2 viewModelStoreOwnerParam,
        final FallbackUrlLauncher fallbackUrlLauncherParam) {
      this.argsProvider = d_2.a(argsParam);
      // Combines the parent's contextProvider, bindRepositoryProvider and
      // provideGlobalScopeProvider with this subcomponent's Args supplier. The parent fields are
      // already set, because IdentityActivityFallbackComponentImpl runs its own initialize() in
      // its constructor, before any builder can exist.
      this.identityAnalyticsRequestFactoryProvider = c_2.b(IdentityAnalyticsRequestFactory_Factory.create(identityActivityFallbackComponentImpl.contextProvider, argsProvider, identityActivityFallbackComponentImpl.bindRepositoryProvider, identityActivityFallbackComponentImpl.provideGlobalScopeProvider));
      // Both trackers draw from identityAnalyticsRequestFactoryProvider, so they are created only
      // after it is assigned.
      this.fPSTrackerProvider = c_2.b(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
      this.screenTrackerProvider = c_2.b(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
    }

    /**
     * Built with new on every call rather than through a stored supplier, so each view model
     * factory gets its own ModelPerformanceTracker around the shared request factory supplier.
     */
    private ModelPerformanceTracker modelPerformanceTracker() {
      return new ModelPerformanceTracker((IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
    }

    private LaplacianBlurDetector laplacianBlurDetector() {
      // Also new on every call, built from the Context the parent stored.
      return new LaplacianBlurDetector(identityActivityFallbackComponentImpl.context);
    }

    @Override
    public IdentityVerificationSheetContract.Args getVerificationArgs() {
      // Returns the Args passed to the builder directly, not a value read from argsProvider.
      return args;
    }

    @Override
    public FPSTracker getFpsTracker() {
      return (FPSTracker) fPSTrackerProvider.get();
    }

    @Override
    public ScreenTracker getScreenTracker() {
      return (ScreenTracker) screenTrackerProvider.get();
    }

    @Override
    public IdentityAnalyticsRequestFactory getIdentityAnalyticsRequestFactory(
        ) {
      return (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get();
    }

    @Override
    public IdentityIO getIdentityIO() {
      // This getter and the three after it read suppliers held by the parent, so all subcomponents
      // of one parent call the same supplier objects.
      return (IdentityIO) identityActivityFallbackComponentImpl.bindIdentityIOProvider.get();
    }

    @Override
    public IdentityRepository getIdentityRepository() {
      return (IdentityRepository) identityActivityFallbackComponentImpl.bindRepositoryProvider.get();
    }

    @Override
    public IdentityModelFetcher getIdentityModelFetcher() {
      return (IdentityModelFetcher) identityActivityFallbackComponentImpl.bindIDDetectorFetcherProvider.get();
    }

    @Override
    public InterpreterInitializer getTfLiteInitializer() {
      return (InterpreterInitializer) identityActivityFallbackComponentImpl.provideInterpreterInitializerProvider.get();
    }

    @Override
    public IdentityImageHandler getIdentityImageHandler() {
      // A new IdentityImageHandler on every call, wrapping the IdentityIO from the parent's
      // supplier.
      return new IdentityImageHandler((IdentityIO) identityActivityFallbackComponentImpl.bindIdentityIOProvider.get());
    }

    @Override
    public DocumentScanViewModel.DocumentScanViewModelFactory getDocumentScanViewModelFactory(
        ) {
      // Each call builds a new factory with a new ModelPerformanceTracker, a new
      // LaplacianBlurDetector and a fresh view model lookup, while the FPSTracker and request
      // factory come from this subcomponent's suppliers.
      return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), (FPSTracker) fPSTrackerProvider.get(), (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get(), identityViewModel());
    }

    @Override
    public SelfieScanViewModel.SelfieScanViewModelFactory getSelfieScanViewModelFactory(
        ) {
      // Takes the same inputs as the document scan factory except the IdentityViewModel, and
      // likewise builds a new tracker and blur detector per call.
      return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), (FPSTracker) fPSTrackerProvider.get(), (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
    }
  }
}
