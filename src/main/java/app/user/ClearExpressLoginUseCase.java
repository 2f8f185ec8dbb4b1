package app.user;

import android.content.SharedPreferences;

import com.mobile.whitelabel.base.BaseUseCase;

import coroutine.CoroutineContinuation;

import java.util.Date;

import kotlin.Unit;

import prefs.PreferenceStore;

import session.AppSession;
import session.CredentialCache;
import session.UserCache;

/**
 * Clears the cached user and credential data, then turns express login off; the input argument is
 * ignored and Unit is always returned
 */
public final class ClearExpressLoginUseCase extends BaseUseCase {
    @Override
    public final Object executeOnBackground(final Object o, final CoroutineContinuation coroutineContinuation) {
        final PreferenceStore companion = PreferenceStore.Companion.getInstance();
        companion.getClass();
        final Date lastLoginDate = AppSession.lastLoginDate;
        final UserCache instance = UserCache.instance;
        instance.getStore().clear(null, true);
        com.bumptech.glide.d_2.J(null);
        final CredentialCache instance2 = CredentialCache.instance;
        instance2.getStore().remove(null, true);
        final SharedPreferences.Editor edit = companion.preferences.edit();
        // Written only after both caches are cleared; apply() saves asynchronously, so the flag
        // may not be on disk yet when this returns
        edit.putBoolean("express_login_allowed", false);
        edit.apply();
        return Unit.INSTANCE;
    }
}
