/*
 * Holds the single isSendMessage flag for the auth details screen. fromBundle reads it from a
 * navigation Bundle, and getBundle writes it back next to the sign-in flags; equals and hashCode
 * compare only that value.
 */
package app.auth;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class AuthDetailsFragmentArgs implements NavArgs {
    public final boolean isSendMessage;

    public AuthDetailsFragmentArgs(boolean isSendMessage) {
        this.isSendMessage = isSendMessage;
    }

    @NotNull
    public static final AuthDetailsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this class's loader.
        bundle.setClassLoader(AuthDetailsFragmentArgs.class.getClassLoader());
        boolean containsKey = bundle.containsKey("isSendMessage");
        // A missing key leaves the flag false, the same value getBoolean itself returns for an
        // absent key.
        boolean isSendMessage = false;
        if (containsKey) {
            isSendMessage = bundle.getBoolean("isSendMessage");
        }
        return new AuthDetailsFragmentArgs(isSendMessage);
    }

    /**
     * The extras the sign-in screens get when opened from here: they return to this screen after
     * signing in instead of going home.
     */
    @NotNull
    public final Bundle getBundle() {
        Bundle bundle = new ActionToAuth().getArguments();
        // The flag joins the two sign-in extras, so the returned bundle holds three distinct keys.
        bundle.putBoolean("isSendMessage", this.isSendMessage);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthDetailsFragmentArgs)) {
            return false;
        }
        return this.isSendMessage == ((AuthDetailsFragmentArgs) obj).isSendMessage;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isSendMessage);
    }

    @Override
    public String toString() {
        return "AuthDetailsFragmentArgs(isSendMessage=" + this.isSendMessage + ")";
    }
}
