package app.auth;

import android.os.Bundle;

import binding.ViewBindingInflater;

import androidx.navigation.NavArgs;

import arguments.ArgumentsChecker;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation arguments holding one flag. Equality, hash and text all depend only on that flag.
 */
public final class AuthDetailsFragmentArgs implements NavArgs {
    public final boolean isSendMessage;

    public AuthDetailsFragmentArgs(boolean isSendMessage) {
        this.isSendMessage = isSendMessage;
    }

    @NotNull
    public static final AuthDetailsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // When the checker reports the key as absent, the flag stays false instead of being read
        // from the bundle.
        boolean containsKey = ArgumentsChecker.hasArgument(bundle, "bundle", AuthDetailsFragmentArgs.class, "isSendMessage");
        boolean z = false;
        if (containsKey) {
            z = bundle.getBoolean("isSendMessage");
        }
        return new AuthDetailsFragmentArgs(z);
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
        return ViewBindingInflater.format("AuthDetailsFragmentArgs(isSendMessage=", ")", this.isSendMessage);
    }
}
