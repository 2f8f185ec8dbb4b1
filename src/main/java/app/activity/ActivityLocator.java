/*
 * Finds the ResultRegistryOwner for the current composition. It first reads a composition local,
 * and if that yields null it unwraps the local Android Context through its ContextWrapper chain.
 * Each path opens its own composer group, and one shared endGroup closes it.
 */
package app.activity;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import activityresult.ResultRegistryOwner;

import app.lambdas.DefaultValueFactory;
import app.snapshot.Composer2;
import app.snapshot.ComposerUtils;
import app.snapshot.LocalKey;

public abstract class ActivityLocator {
    public static final LocalKey activityKey = ComposerUtils.createLocal(new DefaultValueFactory(15));

    public static ResultRegistryOwner findActivity(Composer2 composer) {
        // An owner provided through activityKey takes precedence over the context search.
        ResultRegistryOwner owner = (ResultRegistryOwner) composer.consume(activityKey);
        if (owner == null) {
            composer.startGroup(1213380307);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Walk the wrapper chain until a registry owner is found
            while (true) {
                // Example: a wrapper whose base is an owning activity that is itself a
                // ContextWrapper takes one step and stops there; reaching a context that is not a
                // ContextWrapper ends the search with null.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ResultRegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (ResultRegistryOwner) context;
                break;
            }
        } else {
            composer.startGroup(1213379439);
        }
        // Both branches start exactly one group, so this single endGroup closes whichever was
        // opened.
        composer.endGroup(false);
        return owner;
    }
}
