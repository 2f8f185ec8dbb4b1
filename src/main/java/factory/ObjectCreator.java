/*
 * Builds a LocationCallbackWrapper from a context, an object and a set, and rethrows any
 * ConstructionException wrapped as the cause of a CreationException.
 */
package factory;

import android.content.Context;

import errors.ConstructionException;
import errors.CreationException;

import java.util.LinkedHashSet;

import wrappers.LocationCallbackWrapper;

public final class ObjectCreator {
    public static LocationCallbackWrapper create(final Context context, final Object o, final LinkedHashSet set) throws CreationException {
        try {
            return new LocationCallbackWrapper(context, o, set);
        }
        catch (ConstructionException ex) {
            throw new CreationException(ex);
        }
    }
}
