/*
 * Navigation arguments holding a single isAutopay flag. fromBundle reads the flag from a Bundle,
 * and equals, hashCode and toString depend on that flag alone, so two instances with the same flag
 * are interchangeable.
 */
package app.fragment.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import arguments.ArgumentsChecker;

import org.jetbrains.annotations.NotNull;

public final class AuthorizationFragmentArgs implements NavArgs {
    public final boolean isAutopay;

    public AuthorizationFragmentArgs(boolean isAutopay) {
        this.isAutopay = isAutopay;
    }

    @NotNull
    public static final AuthorizationFragmentArgs fromBundle(@NotNull Bundle bundle) {
        boolean isAutopay;
        // The key is read only when ArgumentsChecker.hasArgument returns true; otherwise the flag
        // falls back to false, so a missing key and an explicit false give equal instances.
        if (ArgumentsChecker.hasArgument(bundle, "bundle", AuthorizationFragmentArgs.class, "isAutopay")) {
            isAutopay = bundle.getBoolean("isAutopay");
        } else {
            isAutopay = false;
        }
        return new AuthorizationFragmentArgs(isAutopay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizationFragmentArgs)) {
            return false;
        }
        return this.isAutopay == ((AuthorizationFragmentArgs) obj).isAutopay;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isAutopay);
    }

    @Override
    public final String toString() {
        return "AuthorizationFragmentArgs(isAutopay=" + isAutopay + ")";
    }
}
