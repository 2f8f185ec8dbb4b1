package com.bumptech.glide;

/**
 * Runnable whose behaviour is chosen by the kind in a, with b holding the target that each case
 * casts to its own type.
 *
 * Built here: the kind, the target and the plain constructors. Every kind of the first commit's
 * runnable copies library code (Play services and Firebase analytics service calls and
 * schedulers, Guava's sequential executor and combined future, Compose's motion-event replay,
 * WorkManager's worker, a reference cleaner, a web-socket writer, a remote-config refresh); its
 * only users are themselves copies of library code, the libraries hold them, and they stay out of
 * the build: the whole class as the first commit had it is in nLibraryCopies.java, and running
 * one of those kinds here fails.
 */
public final class n implements Runnable {

    public final int a;
    public final Object b;

    /**
     * The third argument is never stored.
     */
    public n(int kind, Object target, Object ignored) {
        this.a = kind;
        this.b = target;
    }

    public n(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        throw new UnsupportedOperationException("n kind " + this.a + ": a library copy, out of the build");
    }
}
