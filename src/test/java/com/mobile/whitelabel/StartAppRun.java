/*
 * Starts a local test server, points the app's server, push and payment URLs at it, optionally
 * signs the seeded tenant in, then builds the launcher activity and each activity it starts in
 * turn until one starts nothing more. The last activity's window is laid out at a fixed size,
 * drawn to a PNG and walked for its visible texts. Every wait is a fixed round of looper idling
 * and sleeping (settle), so background work gets time to post its results. The server is stopped
 * in a finally block, so a failing step still releases it.
 */
package com.mobile.whitelabel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import datastore.DataStore;
import kotlin.Unit;
import onboarding.OnBoardingViewModel;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.koin.java.KoinJavaComponent;
import stubs.server.StandInServer;

/**
 * The README's start command: creates the Application and the launcher activity against the
 * server stand-in, follows the activity it starts, saves a PNG of the window and prints the
 * texts shown. Not part of the test run (run it with -Dtest=StartAppRun). With -Dstart.signedIn=true
 * the seeded tenant signs in on the stand-in first and the sign-in ends as the app's does (no push token is stored).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {
    @Test
    public void start() throws Exception {
        // url() is used as a base with paths appended straight after it, e.g. url() +
        // "auth/login", so it ends in a slash.
        StandInServer server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
        System.setProperty("app.push.url", server.pushUrl());
        System.setProperty("app.stripe.url", server.url() + "stripe-api/");
        try {
            // Boolean.getBoolean is true only when the system property is set to "true" (any
            // case); when it is absent the app starts signed out.
            if (Boolean.getBoolean("start.signedIn")) {
                signIn(server);
            }
            // The launcher is loaded by name and checked with asSubclass, which throws
            // ClassCastException if the class is not an Activity.
            Class<? extends Activity> launcher = Class.forName("com.mobile.whitelabel.presentation.StartActivity")
                    .asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume and makes it visible;
            // settle then lets its async work finish before its started intents are read.
            Activity activity = Robolectric.buildActivity(launcher).setup().get();
            settle();
            // getNextStartedActivity removes the intent it returns from the queue, so each call
            // gives the next one or null.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Follows the chain, e.g. launcher to a main screen; each new activity is built with
            // the intent that started it, so its extras arrive. The loop ends on no intent or on
            // an intent without an explicit component.
            while (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                settle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            // The decor view is measured and laid out at exactly 1080×1920 before drawing, because
            // draw paints only what has been laid out.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // With GraphicsMode NATIVE on the class, drawing onto this ARGB_8888 bitmap renders
            // real pixels.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file goes two directories above the working directory, into target; if that
            // directory does not exist, FileOutputStream throws.
            File png = new File(System.getProperty("user.dir"), "../../target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + activity.getClass().getName() + ", saved " + png.getCanonicalPath());
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            for (String text : texts) {
                System.out.println("text: " + text);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two steps: the login answer carries a pending access token, which is sent as the bearer of
     * the 2FA call together with the code the server last issued for that e-mail. Both calls use
     * the same fingerprint.
     */
    private static void signIn(StandInServer server) throws Exception {
        String email = "tenant@stand-in.test";
        JsonObject pending = post(server, "auth/login",
                "{\"email\":\"" + email + "\",\"password\":\"Password1!\",\"fingerprint\":\"start\"}", null);
        JsonObject answer = post(server, "auth/2fa_email", "{\"code\":\"" + server.lastCode(email)
                + "\",\"fingerprint\":\"start\"}", pending.get("access_token").getAsString());
        // E.g. token_type "Bearer" and access token "abc" give the header "Bearer abc", the form
        // the data store keeps.
        String header = answer.get("token_type").getAsString() + " " + answer.get("access_token").getAsString();
        // As the app's sign-in does next: its onboarding check fetches and saves the user, then the session is saved.
        Object[] checked = new Object[1];
        // The one-element array is a holder the lambda can write to; the callback is a Kotlin
        // function, so it has to return Unit.INSTANCE.
        KoinJavaComponent.<OnBoardingViewModel>get(OnBoardingViewModel.class).checkOnBoarding(res -> {
            checked[0] = res;
            return Unit.INSTANCE;
        }, header);
        // At most 30 settles of about one second each; the loop stops early once the callback has
        // stored a result, and the session is saved after the loop in either case.
        for (int i = 0; i < 30 && checked[0] == null; i++) {
            settle();
        }
        DataStore store = KoinJavaComponent.get(DataStore.class);
        store.saveToken(header);
        store.saveRefreshToken(answer.get("refresh_token").getAsString());
    }

    /**
     * Only POST; getInputStream throws an IOException on a 4xx or 5xx status, so a refused call
     * ends the run.
     */
    private static JsonObject post(StandInServer server, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void settle() throws InterruptedException {
        // About one second in total: each idle runs what is queued on the main looper, and each
        // sleep gives network threads time to post more.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; the list keeps depth-first layout order.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
