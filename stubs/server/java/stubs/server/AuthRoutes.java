// Stand-in for the app's server, for local runs and tests: sign-up, sign-in, device and two-factor
// codes, token refresh, social sign-in, password reset.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** auth/* and on_boarding/* endpoints. */
final class AuthRoutes {
    private AuthRoutes() {}

    static final String NEW_DEVICE = "email_two_factor_verification";
    static final String TWO_FACTOR = "two_factor_verification";
    static final String EMAIL_VERIFICATION = "email_verification";
    static final String SOCIAL_ERRORS = "social_errors";

    static void register(Http.Router r, Store s) {
        r.post("auth/signup/validation", q -> {
            String email = q.str("email");
            checkEmail(email);
            if (s.userByEmail(email) != null) throw Http.ApiError.field("email", "The email has already been taken.");
            return new JsonArray();
        });

        r.post("auth/signup", q -> {
            JsonObject b = q.bodyObj();
            String email = Json.str(b, "email");
            checkEmail(email);
            if (s.userByEmail(email) != null) throw Http.ApiError.field("email", "The email has already been taken.");
            JsonObject social = Json.obj(b, "socializer_profile");
            String password = Json.str(b, "password");
            if (social == null) {
                checkPassword(password, Json.str(b, "password_confirmation"));
            }
            Store.User u = new Store.User();
            u.id = s.newId();
            u.email = email.trim();
            u.password = password;
            u.firstName = firstNonNull(Json.str(b, "firstName"), Json.str(b, "first_name"), social == null ? null : Json.str(social, "firstName"));
            u.lastName = firstNonNull(Json.str(b, "lastName"), Json.str(b, "last_name"), social == null ? null : Json.str(social, "lastName"));
            if (u.firstName == null || u.firstName.isBlank()) throw Http.ApiError.field("firstName", "The first name field is required.");
            String tz = Json.str(b, "time_zone");
            if (tz != null) u.timeZone = tz;
            u.role = Json.str(b, "role") == null ? "tenant" : Json.str(b, "role");
            u.hasActiveOnBoarding = true;
            u.acceptedTerms = true;
            u.renterProfileId = s.newId();
            s.users.put(u.id, u);
            String fp = Json.str(b, "fingerprint");
            if (social != null) {
                // A social account's e-mail is verified by its provider.
                u.emailVerified = true;
                if (fp != null) u.knownDevices.add(fp);
                return s.loginResponse(u, null);
            }
            u.emailVerified = false;
            s.sendCode(u.email);
            return Json.o("user_id", String.valueOf(u.id), "token_type", null, "expires_in", null, "access_token", null,
                    "refresh_token", null, "redirect_type", EMAIL_VERIFICATION, "email", u.email);
        });

        r.post("auth/verify", q -> {
            JsonObject b = q.bodyObj();
            Store.User u = s.userByEmail(Json.str(b, "email"));
            if (u == null) throw Http.ApiError.field("email", "We can't find a user with that email address.");
            checkCode(s, u.email, Json.str(b, "confirmation_code"), "confirmation_code");
            u.emailVerified = true;
            String fp = Json.str(b, "fingerprint");
            if (fp != null) u.knownDevices.add(fp);
            return s.loginResponse(u, null);
        });

        r.post("auth/verify/resend", q -> {
            Store.User u = s.userByEmail(q.str("email"));
            if (u == null) throw Http.ApiError.field("email", "We can't find a user with that email address.");
            s.sendCode(u.email);
            return new JsonArray();
        });

        r.post("auth/login", q -> {
            JsonObject b = q.bodyObj();
            String fp = Json.str(b, "fingerprint");
            String byToken = Json.str(b, "accessToken");
            if (byToken == null) byToken = Json.str(b, "access_token");
            if (byToken != null && Json.str(b, "password") == null) {
                // Sign-in with a token from a social sign-in (or an earlier session).
                Integer id = s.socialTokens.remove(byToken);
                if (id == null) id = s.accessTokens.get(byToken);
                Store.User u = id == null ? null : s.users.get(id);
                if (u == null || u.deleted) throw new Http.ApiError(401, "invalid_token", "The token is not valid.");
                if (fp != null) u.knownDevices.add(fp);
                return s.loginResponse(u, null);
            }
            String email = Json.str(b, "email");
            String password = Json.str(b, "password");
            if (email == null || email.isBlank()) throw Http.ApiError.field("email", "The email field is required.");
            if (password == null || password.isEmpty()) throw Http.ApiError.field("password", "The password field is required.");
            Store.User u = s.userByEmail(email.trim());
            if (u == null || u.password == null || !u.password.equals(password))
                throw Http.ApiError.field("email", "These credentials do not match our records.");
            if (u.suspended) throw new Http.ApiError(403, "suspended", "Your account is suspended.");
            if (!u.emailVerified) {
                s.sendCode(u.email);
                return Json.o("user_id", String.valueOf(u.id), "redirect_type", EMAIL_VERIFICATION, "email", u.email);
            }
            if (fp == null || !u.knownDevices.contains(fp)) {
                s.sendCode(u.email);
                return pendingResponse(s, u, NEW_DEVICE, fp);
            }
            if (u.twoFactor) {
                s.sendCode(u.email);
                return pendingResponse(s, u, TWO_FACTOR, fp);
            }
            return s.loginResponse(u, null);
        });

        r.post("auth/2fa_email", q -> {
            Store.Pending p = pendingOf(s, q, NEW_DEVICE);
            Store.User u = s.users.get(p.userId);
            checkCode(s, u.email, q.str("code"), "code");
            s.pending.remove(Store.bearer(q.header("Authorization")));
            String fp = q.str("fingerprint");
            if (fp == null) fp = p.fingerprint;
            if (fp != null) u.knownDevices.add(fp);
            // The confirmed device gets its session; the two-factor code is asked at later
            // sign-ins from this known device (the app saves this answer as the session).
            return s.loginResponse(u, null);
        });

        r.post("auth/2fa", q -> {
            Store.Pending p = pendingOf(s, q, TWO_FACTOR);
            Store.User u = s.users.get(p.userId);
            checkCode(s, u.email, q.str("code"), "code");
            s.pending.remove(Store.bearer(q.header("Authorization")));
            return s.loginResponse(u, null);
        });

        r.delete("auth/logout", q -> {
            String token = Store.bearer(q.header("Authorization"));
            if (token != null) s.accessTokens.remove(token);
            return new JsonObject();
        });

        r.post("auth/token", q -> {
            String refresh = q.str("refresh_token");
            Integer id = refresh == null ? null : s.refreshTokens.remove(refresh);
            Store.User u = id == null ? null : s.users.get(id);
            if (u == null || u.deleted) throw new Http.ApiError(401, "invalid_grant", "The refresh token is invalid.");
            return s.loginResponse(u, null);
        });

        r.post("auth/social/{provider}", q -> {
            String provider = q.param("provider");
            JsonObject claims = claims(firstNonNull(q.str("id_token"), q.str("access_token")));
            String email = Json.str(claims, "email");
            String subject = firstNonNull(Json.str(claims, "sub"), Json.str(claims, "id"), email);
            if (subject == null) throw Http.ApiError.field("id_token", "The social token could not be read.");
            Store.User u = s.userByEmail(email);
            if (u != null) {
                String t = "social-" + u.id + "-" + (s.tokenSeq++);
                s.socialTokens.put(t, u.id);
                return Json.o("access_token", t, "id", subject, "provider", provider,
                        "firstName", u.firstName, "lastName", u.lastName, "email", u.email, "redirect_type", null);
            }
            // Unknown account: the app asks for the missing details and signs up with this profile.
            return Json.o("access_token", null, "id", subject, "provider", provider,
                    "firstName", firstNonNull(Json.str(claims, "given_name"), Json.str(claims, "first_name")),
                    "lastName", firstNonNull(Json.str(claims, "family_name"), Json.str(claims, "last_name")),
                    "email", email, "redirect_type", SOCIAL_ERRORS);
        });

        r.post("auth/verify-code", q -> {
            Store.User u = s.requireUser(q);
            checkCode(s, u.email, q.q("confirmation_code"), "confirmation_code");
            u.emailVerified = true;
            return new JsonArray();
        });

        r.post("auth/send-verification-code", q -> {
            Store.User u = s.requireUser(q);
            s.sendCode(u.email);
            return new JsonArray();
        });

        r.put("on_boarding/finish", q -> {
            Store.User u = s.requireUser(q);
            u.hasActiveOnBoarding = false;
            return new JsonArray();
        });

        // ---- password reset ----
        r.post("auth/password/forgot", q -> {
            String email = q.str("email");
            checkEmail(email);
            Store.User u = s.userByEmail(email);
            // The app reads this text and goes on to the code screen as for a known address.
            if (u == null) throw Http.ApiError.field("email", "Sorry, we can\u2019t find this email.");
            s.sendCode(u.email);
            return new JsonArray();
        });

        r.put("auth/password/forgot", q -> {
            Store.User u = s.userByEmail(q.str("email"));
            if (u == null) throw Http.ApiError.field("email", "We can't find a user with that email address.");
            String code = q.str("confirmation_code");
            checkCode(s, u.email, code, "confirmation_code");
            s.resetCodes.put(u.email.toLowerCase(), code);
            if (u.twoFactor) s.sendCode(u.email);
            return Json.o("twoFactorAuthRequired", u.twoFactor);
        });

        r.post("auth/password/reset", q -> {
            JsonObject b = q.bodyObj();
            Store.User u = s.userByEmail(Json.str(b, "email"));
            if (u == null) throw Http.ApiError.field("email", "We can't find a user with that email address.");
            String code = Json.str(b, "confirmation_code");
            String confirmed = s.resetCodes.get(u.email.toLowerCase());
            if (code == null || !(code.equals(confirmed) || code.equals(s.lastCode(u.email))))
                throw Http.ApiError.field("confirmation_code", "The code is not valid.");
            if (u.twoFactor) {
                String tf = Json.str(b, "two_factor_auth_code");
                if (tf == null || !tf.equals(s.lastCode(u.email)))
                    throw Http.ApiError.field("two_factor_auth_code", "The two-factor code is not valid.");
            }
            checkPassword(Json.str(b, "password"), Json.str(b, "password_confirmation"));
            u.password = Json.str(b, "password");
            s.resetCodes.remove(u.email.toLowerCase());
            String fp = Json.str(b, "fingerprint");
            if (fp != null) u.knownDevices.add(fp);
            return s.loginResponse(u, null);
        });
    }

    static JsonObject pendingResponse(Store s, Store.User u, String kind, String fp) {
        String t = "pending-" + u.id + "-" + (s.tokenSeq++);
        s.pending.put(t, new Store.Pending(u.id, kind, fp));
        return Json.o("user_id", String.valueOf(u.id), "token_type", "Bearer", "expires_in", 600, "access_token", t,
                "refresh_token", null, "redirect_type", kind, "email", u.email);
    }

    static Store.Pending pendingOf(Store s, Http.Req q, String kind) {
        String t = Store.bearer(q.header("Authorization"));
        Store.Pending p = t == null ? null : s.pending.get(t);
        if (p == null || !p.kind.equals(kind)) throw new Http.ApiError(401, "unauthenticated", "The verification session has expired.");
        return p;
    }

    static void checkCode(Store s, String email, String code, String field) {
        String expected = s.lastCode(email);
        if (code == null || expected == null || !expected.equals(code.trim()))
            throw Http.ApiError.field(field, "The code is not valid.");
    }

    static void checkEmail(String email) {
        if (email == null || email.isBlank()) throw Http.ApiError.field("email", "The email field is required.");
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw Http.ApiError.field("email", "The email must be a valid email address.");
    }

    static void checkPassword(String password, String confirmation) {
        if (password == null || password.length() < 8)
            throw Http.ApiError.field("password", "The password must be at least 8 characters.");
        if (confirmation != null && !confirmation.equals(password))
            throw Http.ApiError.field("password", "The password confirmation does not match.");
    }

    @SafeVarargs
    static <T> T firstNonNull(T... v) {
        for (T t : v) if (t != null) return t;
        return null;
    }

    /**
     * Reads the claims of a social token: a JWT (its payload), a JSON object, or
     * "email[:first[:last]]" as the sign-in stand-in may hand out.
     */
    static JsonObject claims(String token) {
        if (token == null || token.isBlank()) return new JsonObject();
        String t = token.trim();
        try {
            if (t.startsWith("{")) return Http.GSON.fromJson(t, JsonObject.class);
            String[] parts = t.split("\\.");
            if (parts.length == 3) {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                return Http.GSON.fromJson(payload, JsonObject.class);
            }
        } catch (RuntimeException ignored) {
            // fall through to the plain form
        }
        String[] f = t.split(":");
        JsonObject o = new JsonObject();
        if (f[0].contains("@")) o.addProperty("email", f[0]);
        o.addProperty("sub", f[0]);
        if (f.length > 1) o.addProperty("given_name", f[1]);
        if (f.length > 2) o.addProperty("family_name", f[2]);
        return o;
    }
}
