/*
 * Typed navigation argument holding one flag, isExternally. fromBundle rebuilds it from a Bundle.
 * When the key is absent it defaults to false, so a caller that never set the flag still gets a
 * valid object. equals, hashCode and toString depend only on that flag.
 */
package app.maintenance.request;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class CreateFirstMaintenanceRequestFragmentArgs implements androidx.navigation.NavArgs {

    public final boolean isExternally;

    public CreateFirstMaintenanceRequestFragmentArgs(boolean isExternally) {
        this.isExternally = isExternally;
    }

    @NotNull
    public static final CreateFirstMaintenanceRequestFragmentArgs fromBundle(@NotNull Bundle bundle) {
        boolean isExternallyValue;

        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(CreateFirstMaintenanceRequestFragmentArgs.class.getClassLoader());
        // An absent key falls back to false instead of failing, and a present key is read as
        // stored.
        if (bundle.containsKey("isExternally")) {
            isExternallyValue = bundle.getBoolean("isExternally");
        } else {
            isExternallyValue = false;
        }

        return new CreateFirstMaintenanceRequestFragmentArgs(isExternallyValue);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreateFirstMaintenanceRequestFragmentArgs) {
                CreateFirstMaintenanceRequestFragmentArgs that = (CreateFirstMaintenanceRequestFragmentArgs) obj;
                if (this.isExternally == that.isExternally) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode returns 1231 for true and 1237 for false, which matches equals
        // comparing only this flag.
        return Boolean.hashCode(this.isExternally);
    }

    public final String toString() {
        return "CreateFirstMaintenanceRequestFragmentArgs(isExternally=" + this.isExternally + ")";
    }
}
