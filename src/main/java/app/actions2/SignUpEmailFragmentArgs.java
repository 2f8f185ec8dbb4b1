/*
 * Carries the one boolean navigation argument of the sign-up email screen, rebuilds it from a
 * Bundle in fromBundle, and compares instances by that value through equals and hashCode.
 */
package app.actions2;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SignUpEmailFragmentArgs
implements NavArgs {
    /**
     * Defaults to false when the Bundle lacks the key, so a missing argument and an explicit false
     * give equal objects.
     */
    public final boolean isSignUpGuestBanner;

    public SignUpEmailFragmentArgs(boolean isSignUpGuestBanner) {
        this.isSignUpGuestBanner = isSignUpGuestBanner;
    }

    @NotNull
    public static final SignUpEmailFragmentArgs fromBundle(@NotNull Bundle bundle) {
        boolean value;
        block1: {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before reading so that any class stored in the Bundle resolves through this
            // class's loader.
            bundle.setClassLoader(SignUpEmailFragmentArgs.class.getClassLoader());
            boolean hasKey = bundle.containsKey("isSignUpGuestBanner");
            value = false;
            // The presence check keeps the false default explicit; Bundle.getBoolean would also
            // return false for a missing key.
            if (!hasKey) break block1;
            value = bundle.getBoolean("isSignUpGuestBanner");
        }
        return new SignUpEmailFragmentArgs(value);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignUpEmailFragmentArgs)) {
            return false;
        }
        object = (SignUpEmailFragmentArgs)object;
        return this.isSignUpGuestBanner == ((SignUpEmailFragmentArgs)object).isSignUpGuestBanner;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isSignUpGuestBanner);
    }

    /**
     * For example, this yields "SignUpEmailFragmentArgs(isSignUpGuestBanner=true)".
     */
    public final String toString() {
        boolean value = this.isSignUpGuestBanner;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SignUpEmailFragmentArgs(isSignUpGuestBanner=");
        stringBuilder.append(value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
