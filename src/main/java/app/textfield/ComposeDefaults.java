/*
 * Creates two composition locals once, at class load: defaultSpec from a PetSpecFactory built with
 * 26, and defaultSpecAlt from the shared CounterFactory instance.
 */
package app.textfield;

import pets.PetSpecFactory;

import app.snapshot.ComposerUtils;
import snapshot.CompositionLocal;

public abstract class ComposeDefaults {
    public static final CompositionLocal defaultSpec;
    public static final CompositionLocal defaultSpecAlt;

    static {
        defaultSpec = ComposerUtils.compositionLocalOf(new PetSpecFactory(26));
        defaultSpecAlt = ComposerUtils.compositionLocalOf(CounterFactory.INSTANCE);
    }
}
