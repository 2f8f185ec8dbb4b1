/*
 * Builds camera use-case configurations on a SettingsBundle, stamping the capture type, target
 * class and target name into it. Kind 1, and the bundle constructor for any kind but 2, prepares
 * an image-analysis configuration. Kind 2 prepares a stream-sharing one, and kind 0 starts empty
 * and is filled by create() from an OptionSource. buildUseCaseConfig snapshots the bundle into an
 * AnalysisConfig for kind 1 and a SharedStreamConfig otherwise, and buildConfig wraps a snapshot
 * in a TaggedWrapper.
 */
package app.camera.control;

import app.bridge.TaggedWrapper;
import app.camera.TargetSettings;
import app.camera.config.AnalysisConfig;
import app.camera.config.CaptureType;
import app.camera.config.ConfigBuilder;
import app.camera.config.MutableSettings;
import app.camera.config.OptionSource;
import app.camera.config.OptionsSnapshot;
import app.camera.config.SettingsBundle;
import app.camera.config.UseCaseSettings;
import app.camera.sharing.SharedStream;
import app.camera.sharing.SharedStreamConfig;
import app.dispatch2.ExtendableConfigBuilder;
import app.dispatch2.ImageAnalysisUseCase;
import app.lambdas.OptionCopier;

import java.util.UUID;

public final class UseCaseConfigBuilder implements ExtendableConfigBuilder, ConfigBuilder {
    public int kind;
    public final SettingsBundle config;

    /**
     * This constructor starts from a new empty bundle; only kind 1 validates and fills the
     * analysis target.
     */
    public UseCaseConfigBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.config = SettingsBundle.create();
                applyImageAnalysisTarget();
                return;
            default:
                this.config = SettingsBundle.create();
                return;
        }
    }

    public static UseCaseConfigBuilder create(OptionSource optionSource) {
        UseCaseConfigBuilder useCaseConfigBuilder = new UseCaseConfigBuilder(0);
        // Every option the source reports is copied into the new kind 0 builder through
        // OptionCopier.
        optionSource.forEachOption(new OptionCopier(5, useCaseConfigBuilder, optionSource));
        return useCaseConfigBuilder;
    }

    public TaggedWrapper buildConfig() {
        return new TaggedWrapper(OptionsSnapshot.from(this.config), 11);
    }

    @Override // app.dispatch2.ExtendableConfigBuilder
    public final MutableSettings getMutableConfig() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                return this.config;
            default:
                return this.config;
        }
    }

    @Override // app.camera.config.ConfigBuilder
    public UseCaseSettings buildUseCaseConfig() {
        switch (this.kind) {
            case 1:
                return new AnalysisConfig(OptionsSnapshot.from(this.config));
            default:
                return new SharedStreamConfig(OptionsSnapshot.from(this.config));
        }
    }

    /**
     * The given bundle is used as is, so the target settings below are written into the caller's
     * bundle.
     */
    public UseCaseConfigBuilder(SettingsBundle settingsBundle, int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.config = settingsBundle;
                Object obj = null;
                Object targetClass = null;
                // retrieve throws IllegalArgumentException when the option is absent, which is
                // treated the same as a null value.
                try {
                    targetClass = settingsBundle.retrieve(TargetSettings.TARGET_CLASS);
                } catch (IllegalArgumentException unused) {
                }
                Class<?> cls = (Class) targetClass;
                // A preset target class other than SharedStream is rejected; a null or
                // SharedStream value passes and is then set to SharedStream.
                if (cls != null && !cls.equals(SharedStream.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                this.config.insert(UseCaseSettings.CAPTURE_TYPE_OPTION, CaptureType.STREAM_SHARING);
                SettingsBundle settings = this.config;
                settings.insert(TargetSettings.TARGET_CLASS, SharedStream.class);
                try {
                    obj = settings.retrieve(TargetSettings.TARGET_NAME);
                } catch (IllegalArgumentException unused) {
                }
                // A caller-set name is kept; otherwise a unique name is built from the canonical
                // class name, a dash and a random UUID.
                if (obj == null) {
                    settings.insert(TargetSettings.TARGET_NAME, SharedStream.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            default:
                // Kinds other than 2 treat the given bundle as an image-analysis configuration.
                this.config = settingsBundle;
                applyImageAnalysisTarget();
                return;
        }
    }

    // Validates and fills in the image-analysis target class and name
    private void applyImageAnalysisTarget() {
        Object obj2 = null;
        Object targetClass = null;
        try {
            targetClass = this.config.retrieve(TargetSettings.TARGET_CLASS);
        } catch (IllegalArgumentException unused2) {
        }
        Class<?> cls2 = (Class) targetClass;
        // Same rule as the stream-sharing path, with ImageAnalysisUseCase as the only accepted
        // preset class.
        if (cls2 != null && !cls2.equals(ImageAnalysisUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls2);
        }
        this.config.insert(UseCaseSettings.CAPTURE_TYPE_OPTION, CaptureType.IMAGE_ANALYSIS);
        SettingsBundle settings = this.config;
        settings.insert(TargetSettings.TARGET_CLASS, ImageAnalysisUseCase.class);
        try {
            obj2 = settings.retrieve(TargetSettings.TARGET_NAME);
        } catch (IllegalArgumentException unused2) {
        }
        // A name already present is left alone; otherwise ImageAnalysisUseCase's canonical name
        // plus a dash and a random UUID is used.
        if (obj2 == null) {
            settings.insert(TargetSettings.TARGET_NAME, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
