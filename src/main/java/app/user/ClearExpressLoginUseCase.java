package app.user;

import com.facebook.login.LoginManager;
import com.mobile.whitelabel.base.BaseUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Logs out of the social sign-in: the cached access token, authentication token and profile are
 * cleared and express login is turned off; the input argument is ignored and Unit is always
 * returned
 */
public final class ClearExpressLoginUseCase extends BaseUseCase<Object, Unit> {
    @Override
    public final Object executeOnBackground(final Object o, final Continuation<? super Unit> continuation) {
        LoginManager.Companion.getInstance().logOut();
        return Unit.INSTANCE;
    }
}
