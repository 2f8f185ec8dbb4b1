package app.charset;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 serves many unrelated lazy defaults, and kind picks which one.
 *
 * Built here: the kinds whose values need no library internals (4, 11, 12, 18-23, 26, and null
 * for any kind without a branch); the app reaches kind 19. The other kinds of the first commit's
 * class copy library defaults (Compose composition-local defaults, Material3 type scale, a
 * charset-alias table and lookups, Compose runtime errors); no app code reaches them, the served
 * libraries hold them, and they stay out of the build: the whole class as the first commit had
 * it is in LazyProviderLibraryCopies.java.
 */
public final class LazyProvider implements Function0 {
    /**
     * The kind is final and set once, so a given instance always takes the same branch of invoke.
     * Only values 0 to 28 have their own branch.
     */
    public final int kind;

    /**
     * The constructor has no range check. An out-of-range kind is accepted here and only appears
     * as a null result from invoke.
     */
    public LazyProvider(int kind) {
        this.kind = kind;
    }

    // Each kind yields a different lazily created value.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // Each call returns a different random type 4 UUID. A caller that needs a stable
                // id has to keep the first result rather than invoke again.
                return UUID.randomUUID();
            case 11:
                // This kind has no fallback value. Every invocation throws IllegalStateException
                // with this message, so whatever relies on it must be given a real value before it
                // is read.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 12:
                // Kinds 12, 18, 19 and 26 all return Unit.INSTANCE and differ only by kind number,
                // so their results cannot be told apart.
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                // Kinds 20, 22 and 23 each return a new empty ArrayList, so no two callers ever
                // share a list.
                return new ArrayList<>();
            case 21:
                // A new LinkedHashSet per call; it keeps insertion order and ignores duplicate
                // adds.
                return new LinkedHashSet<>();
            case 22:
                return new ArrayList<>();
            case 23:
                return new ArrayList<>();
            case 26:
                return Unit.INSTANCE;
            default:
                // A kind without a branch here gets null rather than an exception, so a wrong kind
                // only shows up later at the caller.
                return null;
        }
    }
}
