/*
 * Continuation for signUp: on resume it stores the resumed value, flags the label and calls signUp
 * again with itself. A suspension marker is passed back unchanged, and any other outcome is
 * wrapped in a Result.
 */
package app.auth.suspend;

import com.mobile.whitelabel.models.auth.CreateUserRequest;

import rd0.Result;

import vd0.CoroutineSingletons;

import wd0.ContinuationImpl;

public final class CreateUserContinuation extends ContinuationImpl {
    public final SignUpWithCaptchaHelper service;

    public CreateUserRequest request;
    public int label;
    public Object result;

    public CreateUserContinuation(SignUpWithCaptchaHelper service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower label bits and leaves label negative.
        this.label |= Integer.MIN_VALUE;

        Object coroutine = this.service.signUp(null, this);
        if (coroutine == CoroutineSingletons.COROUTINE_SUSPENDED) return coroutine;
        return new Result(coroutine);
    }
}
