/*
 * Continuation for login: on resume it stores the resumed value, flags the label and calls login
 * again with itself. A suspension marker is passed back unchanged, and any other outcome is
 * wrapped in a Result.
 */
package app.auth.suspend;

import com.mobile.whitelabel.models.auth.login.LoginRequestData;

import rd0.Result;

import vd0.CoroutineSingletons;

import wd0.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public final LoginWithCaptchaHelper service;

    public LoginRequestData request;
    public int label;
    public Object result;

    public LoginContinuation(LoginWithCaptchaHelper service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower label bits and leaves label negative.
        this.label |= Integer.MIN_VALUE;

        Object coroutine = this.service.login(null, this);
        if (coroutine == CoroutineSingletons.COROUTINE_SUSPENDED) return coroutine;
        return new Result(coroutine);
    }
}
