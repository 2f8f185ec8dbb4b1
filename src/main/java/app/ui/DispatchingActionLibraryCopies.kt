/*
 * Wraps one deferred call as a no-argument function. The constructor stores a target object and an
 * id, and invoke casts the target to the type that id expects and runs the matching branch. Most
 * branches forward the target to a single instance or static call and return its result. The
 * longer branches start a Facebook read-permission login through an activity-result launcher, run
 * navigation calls for the landlord disclaimer fragment, pack three numbers into one BigInteger,
 * and tear down a scope object. Nothing is stored besides the two constructor values.
 */
package app.ui

import app.coroutine.i0_2

import android.app.RemoteAction
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.p0_2
import androidx.lifecycle.g_2
import androidx.lifecycle.k1_2
import androidx.lifecycle.y1_2

import app.window.k_2

import com.facebook.FacebookActivity
import com.facebook.login.`LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$1`
import com.mobile.whitelabel.base.messages.BaseChannelFragment
import com.mobile.whitelabel.enums.FacebookAuthPermissions
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view.LandlordDisclaimerViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import com.stripe.android.camera.Camera1Adapter
import com.stripe.android.camera.CameraPermissionCheckingActivity
import com.stripe.android.camera.framework.ResultAggregator
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory
import com.stripe.android.cards.DefaultCardAccountRangeStore
import com.stripe.android.challenge.PassiveChallengeActivity
import com.stripe.android.challenge.PassiveChallengeArgs
import com.stripe.android.challenge.PassiveChallengeViewModel
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerArgs
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerViewModel
import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage
import com.stripe.android.core.storage.SharedPreferencesStorage
import com.stripe.android.financialconnections.navigation.Destination
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments

import da.j0_2

import dh0.s0_2

import app.core.i_2

import java.io.File
import java.math.BigInteger

import kotlin.collections.CollectionsKt
import kotlin.collections.s_2
import kotlin.time.AbstractLongTimeSource

import app.svg.l_2
import app.svg.p_2
import app.svg.u_2

import mg.o_2
import mg.q_2
import mg.t_2
import mg.v_2
import mg.w_2
import mg.x_2

import org.json.JSONException
import org.json.JSONObject
import org.koin.android.scope.AndroidScopeComponent

/**
 * Kinds of DispatchingAction moved here unchanged (the class renamed): library code (Stripe,
 * Facebook log-in internals, Koin scopes, Compose, platform helpers). Kinds 6 and 7 are the
 * library calls inlined into the app's own actions; DispatchingAction makes them through the
 * libraries' public API. Outside the build: duplicate of library code.
 */
class DispatchingActionLibraryCopies(val target: Any?, val id: Int) : () -> Any? {
    /**
     * A target whose type does not match the id fails with ClassCastException at the first cast.
     * Any id not matched below, such as 0 or 29, reaches the else branch and is treated as a
     * DefaultGooglePayRepository.
     */
    override fun invoke(): Any? {
        return when (id) {
            1 -> {
                val file = target as File
                // The key is the absolute path, so two relative paths to the same file remove the
                // same entry. The removal runs under the i0_2.e lock, and a path that was never
                // added leaves the collection unchanged.
                synchronized(i0_2.e) { i0_2.d.remove(file.absolutePath) }
                Unit
            }
            2 -> {
                (target as s0_2).dispose()
            }
            3 -> {
                // Returns the target unchanged, so this kind only yields the value it was built
                // with.
                target
            }
            4 -> {
                (target as g_2).a = null
                Unit
            }
            5 -> {
                k1_2.i(target as y1_2)
            }
            6 -> {
                target as SocialAuthFragment
                val loginManager = x_2.b.c()
                val callbackManager = target.callbackManager.value as l_2

                // The activity is needed both for the registry owner and for the error report
                // below. A fragment without an activity gets p_2 before any request is built.
                val permissions = FacebookAuthPermissions.getList()
                val activity = target.activity
                    ?: throw p_2("Cannot obtain activity context on the fragment $target")
                // Every permission is checked before anything is logged or launched, so a single
                // publish or manage permission aborts the whole login with p_2.
                for (permission in permissions) {
                    if (w_2.e(permission)) {
                        throw p_2("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                    }
                }

                val loginConfig = ge.e_2(permissions)
                var codeChallenge = loginConfig.d as String
                var challengeMethod = mg.a_2.S256
                // S256 is assumed first. If transforming the challenge throws p_2, the
                // untransformed loginConfig.d is kept and the method drops to PLAIN, so the method
                // always matches the challenge that is actually sent.
                try {
                    codeChallenge = zf.f_2.E(codeChallenge)
                } catch (e: p_2) {
                    challengeMethod = mg.a_2.PLAIN
                }
                val request = mg.p_2(
                    CollectionsKt.D0(loginConfig.b as Set<*>),
                    u_2.b(),
                    j0.d_2.i("randomUUID().toString()"),
                    loginConfig.c as String,
                    loginConfig.d as String,
                    codeChallenge,
                    challengeMethod,
                    run {
                        // i_2.o() is called before each read of u_2.f and u_2.g, and a null value
                        // is passed on as an empty string.
                        i_2.o()
                        u_2.f ?: ""
                    },
                    run {
                        i_2.o()
                        u_2.g ?: ""
                    }
                )
                lf.a_2.z
                request.v = com.bumptech.glide.c_2.p()
                request.z = null
                // These flags are fixed before logging. With Z set to false here, the event name
                // chosen below is always fb_mobile_login_start.
                request.X = false
                request.Z = false
                request.y0 = false
                val registryOwner = rc.c_2(activity, callbackManager)

                // Logs the start of the login attempt
                val logger = w_2.a.d(activity)
                if (logger != null) {
                    val eventName = if (request.Z) "foa_mobile_login_start" else "fb_mobile_login_start"
                    // Logging is skipped when jg.a_2.b returns true for the logger. Any Throwable
                    // raised while logging goes to jg.a_2.a and does not stop the login. A
                    // JSONException only leaves the bundle without its 6_extras entry.
                    if (!jg.a_2.b(logger)) {
                        try {
                            t_2.d
                            val extrasBundle = w_2.b(request.i)
                            try {
                                val extras = JSONObject()
                                extras.put("login_behavior", o_2.NATIVE_WITH_FALLBACK.toString())
                                extras.put("request_code", di.c_2.a(1))
                                extras.put("permissions", TextUtils.join(",", request.b as Iterable<*>))
                                extras.put("default_audience", request.c.toString())
                                extras.put("isReauthorize", request.v)
                                val facebookVersion = logger.c
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion)
                                }
                                val targetApp = request.Y
                                if (targetApp != null) {
                                    extras.put("target_app", targetApp.a)
                                }
                                extrasBundle.putString("6_extras", extras.toString())
                            } catch (e: JSONException) {
                            }
                            logger.b.h(extrasBundle, eventName)
                        } catch (e: Throwable) {
                            jg.a_2.a(logger, e)
                        }
                    }
                }

                val requestCode = di.c_2.a(1)
                val callback = v_2(loginManager)
                synchronized(eg.h_2.b) {
                    val callbacks = eg.h_2.c
                    // Registration runs under the eg.h_2.b lock and keeps the first callback
                    // stored for a request code. A later login with the same code leaves the
                    // earlier callback in place.
                    if (!callbacks.containsKey(requestCode)) {
                        callbacks.put(requestCode, callback)
                    }
                }

                val intent = Intent()
                intent.setClass(u_2.a(), FacebookActivity::class.java)

                intent.action = request.a.toString()

                /**
                 * Adds the request to the intent.
                 */
                val bundle = Bundle()
                bundle.putParcelable("request", request)
                intent.putExtra("com.facebook.LoginFragment:Request", bundle)
                // resolveActivity returns null when no component matches the explicit
                // FacebookActivity class. In that case control goes straight to the error path
                // without trying a launch.
                if (u_2.a().packageManager.resolveActivity(intent, 0) != null) {
                    try {
                        di.c_2.a(1)
                        val launcherHolder = l6.c_2(4, false)
                        val launcher = (registryOwner.b as p0_2).activityResultRegistry
                            .d(
                                "facebook-login",
                                `LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$1`(),
                                com.stripe.android.identity.utils.c_2(3, registryOwner, launcherHolder)
                            )
                        // The same launcherHolder was passed into the result callback, so it is
                        // filled before the launch starts. On success the branch returns Unit and
                        // skips the error path.
                        launcherHolder.b = launcher
                        launcher.a(intent, null)
                        return Unit
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                // Reached when FacebookActivity does not resolve or when launching throws
                // ActivityNotFoundException. The failure is reported through x_2.a with ERROR and
                // the request, then thrown to the caller.
                val exception = p_2(
                    "Log in attempt failed: FacebookActivity could not be started. " +
                            "Please make sure you added FacebookActivity to the AndroidManifest.")
                x_2.a(registryOwner.b as p0_2, q_2.ERROR, null, exception, false, request)
                throw exception
            }
            7 -> {
                target as LandlordDisclaimerViewFragment
                val navController = zf.f_2.C(target)
                j0_2.b
                j0.d_2.s(zf.f_2.C(target).b, navController, true)
                Unit
            }
            8 -> {
                FormArguments.a(target as FormArguments)
            }
            9 -> {
                // For a = 1, b = 2 and c = 3 the result is 1·2^64 + 2·2^32 + 3. BigInteger keeps
                // all 96 bits without overflow, but the three parts stay separable only while b
                // and c lie between 0 and 2^32 − 1.
                target as k_2
                // Packs the three values into one number, 32 bits apart
                BigInteger.valueOf(target.a).shiftLeft(32).or(BigInteger.valueOf(target.b)).shiftLeft(32)
                    .or(BigInteger.valueOf(target.c))
            }
            10 -> {
                (target as AbstractLongTimeSource).read()
            }
            11 -> {
                target as bl0.a_2
                val koin = target.e
                (koin.b as ev.c_2).E0("|- (-) Scope - id:'${target.b}'")
                // The callbacks are only cast, never called, and are then cleared. The scope
                // fields are also reset before koin.d receives the target, so that final call sees
                // the emptied state.
                val callbacks = target.h
                for (callback in callbacks as LinkedHashSet<mk0.b_2>) {
                    callback.a as AndroidScopeComponent
                }
                callbacks.clear()
                target.j = true
                target.g = null
                (target.i?.get() as s_2?)?.clear()
                target.i = null
                (koin.d as zk0.a_2).a(target)
                Unit
            }
            12 -> {
                (target as e2.d_2).C()
            }
            13 -> {
                (target as a2.g_2).close()
                Unit
            }
            14 -> {
                target as RemoteAction
                val actionIntent = target.actionIntent
                // On API 34 and above the PendingIntent is sent through c2.w_2.a. Older versions
                // call send() directly, which throws PendingIntent.CanceledException if the intent
                // has been cancelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    c2.w_2.a(actionIntent)
                } else {
                    actionIntent.send()
                }
                Unit
            }
            15 -> {
                target as c5.b_2

                // A specified size for which n3.e_2.e is false goes to target.a.b, and that call's
                // result is returned. Otherwise the branch yields null.
                val packedSize = (target.c.value as n3.e_2).a
                // 9205357640488583168L is the packed value of an unspecified size
                if (packedSize != 9205357640488583168L && !n3.e_2.e(packedSize)) {
                    target.a.b(packedSize)
                } else null
            }
            // Kinds 17 to 28 and the else branch each pass the cast target to one static helper
            // and return that helper's result.
            17 -> {
                Camera1Adapter.g(target as Camera1Adapter)
            }
            18 -> {
                CameraPermissionCheckingActivity.k(target as CameraPermissionCheckingActivity)
            }
            19 -> {
                ResultAggregator.a(target as ResultAggregator)
            }
            20 -> {
                DefaultCardAccountRangeRepositoryFactory.b(target as DefaultCardAccountRangeRepositoryFactory)
            }
            21 -> {
                DefaultCardAccountRangeStore.a(target as DefaultCardAccountRangeStore)
            }
            22 -> {
                PassiveChallengeActivity.h(target as PassiveChallengeActivity)
            }
            23 -> {
                PassiveChallengeViewModel.c(target as PassiveChallengeArgs)
            }
            24 -> {
                PassiveChallengeWarmerActivity.h(target as PassiveChallengeWarmerActivity)
            }
            25 -> {
                PassiveChallengeWarmerViewModel.c(target as PassiveChallengeWarmerArgs)
            }
            26 -> {
                RealAnalyticsRequestV2Storage.a(target as RealAnalyticsRequestV2Storage)
            }
            27 -> {
                SharedPreferencesStorage.a(target as SharedPreferencesStorage)
            }
            28 -> {
                Destination.b(target as Destination)
            }

            else -> {
                DefaultGooglePayRepository.a(target as DefaultGooglePayRepository)
            }
        }
    }
}
