/*
 * Wires the identity verification object graph in two tiers: a sheet-level component built from an
 * Android Context, and a per-activity subcomponent built from the activity's arguments and
 * callbacks. Builder.build passes the Context to IdentityVerificationSheetComponentImpl, whose
 * initialize creates providers for the coroutine contexts, I/O, repository, model fetcher, global
 * scope and interpreter initializer. inject then puts a subcomponent builder provider and both
 * coroutine contexts into an IdentityActivity. Each activity subcomponent reads the shared
 * providers through the parent reference it is built with, and adds its own analytics, FPS and
 * screen tracker providers.
 */
package com.stripe.android.identity.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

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
 * Only holds the builder entry point and three nested types; the private constructor keeps it from
 * being instantiated.
 */
public final class DaggerIdentityVerificationSheetComponent {
  private DaggerIdentityVerificationSheetComponent() {
  }

  /**
   * Each call returns a fresh Builder with no Context set, so context must be called before build.
   */
  public static IdentityVerificationSheetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the seven per-activity inputs before a subcomponent is made; instances come only from
   * the parent's identityActivitySubcomponentBuilderProvider, so each builder already knows the
   * parent it attaches to. Setters may run in any order, and a second call replaces the first
   * value.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
    private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

    private IdentityVerificationSheetContract.Args args;

    private VerificationFlowFinishable verificationFlowFinishable;

    private ViewModelProvider.Factory identityViewModelFactory;

    private CameraPermissionEnsureable cameraPermissionEnsureable;

    private ViewModelStoreOwner viewModelStoreOwner;

    private FallbackUrlLauncher fallbackUrlLauncher;

    private AppSettingsOpenable appSettingsOpenable;

    private IdentityActivitySubcomponentBuilder(
        IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl) {
      this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImpl;
    }

    @Override
    public IdentityActivitySubcomponentBuilder args(IdentityVerificationSheetContract.Args args) {
      // Objects.requireNonNull throws NullPointerException at once, so a null never reaches the
      // field; a field whose setter was never called stays null until build.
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
        ViewModelProvider.Factory identityViewModelFactory) {
      this.identityViewModelFactory = Objects.requireNonNull(identityViewModelFactory);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder viewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
      this.viewModelStoreOwner = Objects.requireNonNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public IdentityActivitySubcomponentBuilder fallbackUrlLauncher(FallbackUrlLauncher fallbackUrlLauncher) {
      this.fallbackUrlLauncher = Objects.requireNonNull(fallbackUrlLauncher);
      return this;
    }

    @Override
    public IdentityActivitySubcomponent build() {
      // All seven inputs go through b_2.h with their type before construction; a new input needs a
      // field, a setter, a line here and a constructor argument.
      b_2.h(args, IdentityVerificationSheetContract.Args.class);
      b_2.h(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
      b_2.h(appSettingsOpenable, AppSettingsOpenable.class);
      b_2.h(verificationFlowFinishable, VerificationFlowFinishable.class);
      b_2.h(identityViewModelFactory, ViewModelProvider.Factory.class);
      b_2.h(viewModelStoreOwner, ViewModelStoreOwner.class);
      b_2.h(fallbackUrlLauncher, FallbackUrlLauncher.class);
      // Argument order must match the IdentityActivitySubcomponentImpl constructor, which has
      // several parameters of distinct but easily swapped interface types.
      return new IdentityActivitySubcomponentImpl(identityVerificationSheetComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, viewModelStoreOwner, fallbackUrlLauncher);
    }
  }

  /**
   * Serves objects for one activity: the analytics request factory and the FPS and screen trackers
   * come from providers set up once in initialize and wrapped by c_2.b, while the image handler,
   * blur detector, performance tracker and both view-model factories are constructed anew on each
   * call.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
    private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

    private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

    // args is wrapped by d_2.a so it can be handed to IdentityAnalyticsRequestFactory_Factory,
    // which takes providers rather than plain values.
    private g_2 argsProvider;

    private g_2 identityAnalyticsRequestFactoryProvider;

    private g_2 fPSTrackerProvider;

    private g_2 screenTrackerProvider;

    private final VerificationFlowFinishable verificationFlowFinishable;

    private final ViewModelProvider.Factory identityViewModelFactory;

    private final ViewModelStoreOwner viewModelStoreOwner;

    private final IdentityVerificationSheetContract.Args args;

    private IdentityActivitySubcomponentImpl(
        IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl,
        IdentityVerificationSheetContract.Args args,
        CameraPermissionEnsureable cameraPermissionEnsureable,
        AppSettingsOpenable appSettingsOpenable,
        VerificationFlowFinishable verificationFlowFinishable, ViewModelProvider.Factory identityViewModelFactory,
        ViewModelStoreOwner viewModelStoreOwner, FallbackUrlLauncher fallbackUrlLauncher) {
      // The parent reference must be assigned before initialize runs, because initialize reads the
      // parent's providers through this field.
      this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImpl;
      this.verificationFlowFinishable = verificationFlowFinishable;
      this.identityViewModelFactory = identityViewModelFactory;
      this.viewModelStoreOwner = viewModelStoreOwner;
      this.args = args;

      initialize(args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, viewModelStoreOwner, fallbackUrlLauncher);
    }

    // Resolved on each call with the stored view-model factory and store owner.
    private IdentityViewModel identityViewModel() {
      return IdentityViewModelModule_ProvideIdentityViewModelFactory.provideIdentityViewModel(identityViewModelFactory, viewModelStoreOwner);
    }

    // A new detector per call, built from the parent component's raw Context rather than its
    // contextProvider.
    private LaplacianBlurDetector laplacianBlurDetector() {
      return new LaplacianBlurDetector(identityVerificationSheetComponentImpl.context);
    }

    // A new tracker per call, each given the value from identityAnalyticsRequestFactoryProvider.
    private ModelPerformanceTracker modelPerformanceTracker() {
      return new ModelPerformanceTracker((IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IdentityVerificationSheetContract.Args args,
        final CameraPermissionEnsureable cameraPermissionEnsureable,
        final AppSettingsOpenable appSettingsOpenable,
        final VerificationFlowFinishable verificationFlowFinishable, final ViewModelProvider.Factory identityViewModelFactory,
        final ViewModelStoreOwner viewModelStoreOwner, final FallbackUrlLauncher fallbackUrlLauncher) {
      // Order matters: argsProvider must exist before the analytics provider that takes it, and
      // that provider before the FPS and screen tracker providers that take it as input, or they
      // would receive null.
      this.argsProvider = d_2.a(args);
      // Combines this activity's args with the parent's context, repository and global scope
      // providers.
      this.identityAnalyticsRequestFactoryProvider = c_2.b(IdentityAnalyticsRequestFactory_Factory.create(identityVerificationSheetComponentImpl.contextProvider, argsProvider, identityVerificationSheetComponentImpl.bindRepositoryProvider, identityVerificationSheetComponentImpl.provideGlobalScopeProvider));
      this.fPSTrackerProvider = c_2.b(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
      this.screenTrackerProvider = c_2.b(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
    }

    @Override
    public IdentityAnalyticsRequestFactory getIdentityAnalyticsRequestFactory() {
      // Providers are held as g_2, so each value is cast; wiring the wrong factory in initialize
      // would show up here as a ClassCastException.
      return (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get();
    }

    @Override
    public IdentityVerificationSheetContract.Args getVerificationArgs() {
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
    public IdentityImageHandler getIdentityImageHandler() {
      // A new handler per call, wrapping the IdentityIO from the parent's bindIdentityIOProvider,
      // the same provider getIdentityIO reads.
      return new IdentityImageHandler((IdentityIO) identityVerificationSheetComponentImpl.bindIdentityIOProvider.get());
    }

    @Override
    public IdentityIO getIdentityIO() {
      return (IdentityIO) identityVerificationSheetComponentImpl.bindIdentityIOProvider.get();
    }

    @Override
    public IdentityRepository getIdentityRepository() {
      return (IdentityRepository) identityVerificationSheetComponentImpl.bindRepositoryProvider.get();
    }

    @Override
    public IdentityModelFetcher getIdentityModelFetcher() {
      return (IdentityModelFetcher) identityVerificationSheetComponentImpl.bindIDDetectorFetcherProvider.get();
    }

    @Override
    public DocumentScanViewModel.DocumentScanViewModelFactory getDocumentScanViewModelFactory() {
      // Gets a fresh performance tracker, blur detector and IdentityViewModel on each call, plus
      // the provider-held FPS tracker and analytics factory.
      return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), (FPSTracker) fPSTrackerProvider.get(), (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get(), identityViewModel());
    }

    @Override
    public SelfieScanViewModel.SelfieScanViewModelFactory getSelfieScanViewModelFactory() {
      // Same inputs as the document-scan factory except that no IdentityViewModel is passed.
      return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), (FPSTracker) fPSTrackerProvider.get(), (IdentityAnalyticsRequestFactory) identityAnalyticsRequestFactoryProvider.get());
    }

    @Override
    public InterpreterInitializer getTfLiteInitializer() {
      // Read from the parent, so every subcomponent of one parent uses the same provider.
      return (InterpreterInitializer) identityVerificationSheetComponentImpl.provideInterpreterInitializerProvider.get();
    }
  }

  /**
   * Needs only a Context; build makes a new CoroutineContextModule each time, so two components
   * built from one Builder do not share a module.
   */
  public static final class Builder implements IdentityVerificationSheetComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Objects.requireNonNull(context);
      return this;
    }

    @Override
    public IdentityVerificationSheetComponent build() {
      // The Context goes through b_2.h before the component is constructed.
      b_2.h(context, Context.class);
      return new IdentityVerificationSheetComponentImpl(new CoroutineContextModule(), context);
    }
  }

  /**
   * Holds the providers shared by every activity subcomponent it creates; the nested subcomponent
   * reads context, contextProvider, bindRepositoryProvider, provideGlobalScopeProvider,
   * bindIdentityIOProvider, bindIDDetectorFetcherProvider and
   * provideInterpreterInitializerProvider directly, so renaming or removing them breaks it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class IdentityVerificationSheetComponentImpl implements IdentityVerificationSheetComponent {
    // Kept alongside contextProvider because LaplacianBlurDetector is constructed from the raw
    // Context.
    private final Context context;

    // Captured by the anonymous builder provider so each new subcomponent builder receives this
    // component as its parent.
    private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl = this;

    private g_2 identityActivitySubcomponentBuilderProvider;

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

    private IdentityVerificationSheetComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {
      this.context = contextParam;

      initialize(coroutineContextModuleParam, contextParam);
    }

    // Sets three members of the activity; it receives a builder provider rather than a builder, so
    // it can ask for a new builder whenever it needs one.
    @Override
    public void inject(IdentityActivity activity) {
      injectIdentityActivity(activity);
    }

    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      // Both coroutine contexts are taken from their providers at injection time, not when the
      // component is built.
      IdentityActivity_MembersInjector.injectUiContext(instance, (CoroutineContext) provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, (CoroutineContext) provideWorkContextProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      // Not wrapped by c_2.b, so each get returns a new IdentityActivitySubcomponentBuilder and
      // builders never share input state.
      this.identityActivitySubcomponentBuilderProvider = new g_2() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityVerificationSheetComponentImpl);
        }
      };
      this.provideUIContextProvider = c_2.b(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = c_2.b(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // Order matters: contextProvider precedes the IO and repository factories, the repository
      // needs the network client and bound IO, and the model fetcher needs the bound repository
      // and IO.
      this.contextProvider = d_2.a(contextParam);
      this.provideStripeNetworkClientProvider = c_2.b(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // Other factories and the subcomponent consume the bind fields, which are the default
      // factories passed through c_2.b; the default fields serve only as that input.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      this.bindIdentityIOProvider = c_2.b(defaultIdentityIOProvider);
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider, contextProvider);
      this.bindRepositoryProvider = c_2.b(defaultIdentityRepositoryProvider);
      this.provideGlobalScopeProvider = c_2.b(IdentityCommonModule_Companion_ProvideGlobalScopeFactory.create());
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = c_2.b(defaultIdentityModelFetcherProvider);
      this.provideInterpreterInitializerProvider = c_2.b(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }
  }
}
