/*
 * Navigation arguments for the documents fragment, holding one required boolean, isNotices.
 * fromBundle builds them from a Bundle, and equality, hashing and printing all depend on that flag
 * alone.
 */
package app.lease.signing2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class DocumentsFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean isNotices;

    public DocumentsFragmentArgs(boolean isNotices) {
        this.isNotices = isNotices;
    }

    @NotNull
    public static final DocumentsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        bundle.setClassLoader(DocumentsFragmentArgs.class.getClassLoader());
        // The key must be present: a missing isNotices throws IllegalArgumentException instead of
        // falling back to the false that getBoolean would return.
        if (!bundle.containsKey("isNotices")) {
            throw new IllegalArgumentException("Required argument \"isNotices\" is missing and does not have an android:defaultValue");
        } else {
            return new DocumentsFragmentArgs(bundle.getBoolean("isNotices"));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DocumentsFragmentArgs)) {
            return false;
        } else {
            DocumentsFragmentArgs docs = (DocumentsFragmentArgs) other;
            return this.isNotices == docs.isNotices;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNotices);
    }

    @Override
    public final String toString() {
        return "DocumentsFragmentArgs(isNotices=" + this.isNotices + ")";
    }
}
