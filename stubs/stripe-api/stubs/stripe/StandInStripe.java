// Stand-in for the payment SDK's connection to its servers, for local runs and tests: the SDK's own
// Stripe client (com.stripe:stripe-android), built as the SDK builds it, but its API requests
// (https://api.stripe.com/...) sent to a local stand-in base URL (system property app.stripe.url) instead
// of the payment provider. Its analytics and fraud-detection signals are not sent anywhere.
package stubs.stripe;

import android.content.Context;

import com.stripe.android.FraudDetectionDataRepository;
import com.stripe.android.Stripe;
import com.stripe.android.StripePaymentController;
import com.stripe.android.core.Logger;
import com.stripe.android.core.exception.APIConnectionException;
import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.core.networking.StripeRequest;
import com.stripe.android.core.networking.StripeResponse;
import com.stripe.android.networking.DefaultAlipayRepository;
import com.stripe.android.networking.FraudDetectionData;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/** The SDK's Stripe client whose API calls go to {@code baseUrl} (e.g. "http://127.0.0.1:8080/stripe/"). */
public final class StandInStripe {
    private static final String API_HOST = "https://api.stripe.com/";

    private StandInStripe() {}

    public static Stripe create(Context context, String publishableKey, String baseUrl) {
        Function0<String> key = () -> publishableKey;
        StripeNetworkClient client = new LocalNetworkClient(baseUrl);
        // Analytics requests are accepted and dropped, whereas the SDK's own executor sends them
        // to the payment provider.
        AnalyticsRequestExecutor analytics = request -> { };
        StripeApiRepository repository = new StripeApiRepository(context, key, null, Logger.Companion.noop(), Dispatchers.getIO(),
                Collections.emptySet(), client, analytics, new NoFraudDetectionData());
        StripePaymentController controller = new StripePaymentController(context, key, repository, false, Dispatchers.getIO(), analytics,
                new PaymentAnalyticsRequestFactory(context, key, Collections.emptySet()), new DefaultAlipayRepository(repository), Dispatchers.getMain());
        return new Stripe(repository, controller, publishableKey, null);
    }

    /** Sends each API request (method, headers, body as the SDK wrote them) to the base URL instead of the provider's host. */
    static final class LocalNetworkClient implements StripeNetworkClient {
        private final String baseUrl;

        LocalNetworkClient(String baseUrl) {
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        }

        private HttpURLConnection send(StripeRequest request) throws APIConnectionException {
            String url = request.getUrl();
            // Only URLs under the provider's API host are rewritten onto the base URL; any other
            // URL fails with a connection error instead of being fetched, as the SDK's default
            // network client would do.
            if (!url.startsWith(API_HOST)) throw new APIConnectionException("No stand-in for " + url, null);
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + url.substring(API_HOST.length())).openConnection();
                c.setRequestMethod(request.getMethod().getCode());
                for (Map.Entry<String, String> h : request.getHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                if (request.getMethod() == StripeRequest.Method.POST) {
                    Map<String, String> post = request.getPostHeaders();
                    if (post != null) for (Map.Entry<String, String> h : post.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                    c.setDoOutput(true);
                    try (java.io.OutputStream out = c.getOutputStream()) {
                        request.writePostBody(out);
                    }
                }
                c.getResponseCode();
                return c;
            } catch (IOException e) {
                throw new APIConnectionException("Could not reach the stand-in at " + baseUrl, e);
            }
        }

        private static Map<String, List<String>> headers(HttpURLConnection c) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) if (h.getKey() != null) out.put(h.getKey(), h.getValue());
            return out;
        }

        private static byte[] body(HttpURLConnection c) throws IOException {
            InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in == null) return new byte[0];
            try (in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            }
        }

        @Override
        public Object executeRequest(StripeRequest request, Continuation<? super StripeResponse<String>> continuation) throws APIConnectionException {
            HttpURLConnection c = send(request);
            try {
                return new StripeResponse<>(c.getResponseCode(), new String(body(c), StandardCharsets.UTF_8), headers(c));
            } catch (IOException e) {
                throw new APIConnectionException("Could not read the stand-in's answer", e);
            }
        }

        @Override
        public Object executeRequestForFile(StripeRequest request, File outputFile, Continuation<? super StripeResponse<File>> continuation) throws APIConnectionException {
            HttpURLConnection c = send(request);
            try {
                java.nio.file.Files.write(outputFile.toPath(), body(c));
                return new StripeResponse<>(c.getResponseCode(), outputFile, headers(c));
            } catch (IOException e) {
                throw new APIConnectionException("Could not read the stand-in's answer", e);
            }
        }
    }

    /** No fraud-detection signals are gathered or sent. */
    static final class NoFraudDetectionData implements FraudDetectionDataRepository {
        /**
         * No fraud-detection data is ever held or fetched here: both reads give null, and refresh
         * and save do nothing, unlike the SDK's default repository, which collects and stores
         * these signals.
         */
        @Override public void refresh() { }
        @Override public FraudDetectionData getCached() { return null; }
        @Override public Object getLatest(Continuation<? super FraudDetectionData> continuation) { return null; }
        @Override public void save(FraudDetectionData data) { }
    }
}
