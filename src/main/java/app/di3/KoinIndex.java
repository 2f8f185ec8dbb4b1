package app.di3;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

/**
 * Adds a prepared instance factory to a Koin module, as Koin's own single/factory builders do.
 * The index call is published for Koin's inline builders; Java reaches it directly.
 */
public final class KoinIndex {
    private KoinIndex() {
    }

    public static void index(Module module, InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
    }
}
