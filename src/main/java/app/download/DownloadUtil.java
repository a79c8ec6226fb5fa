package app.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.download.model.ApiResponse;
import app.res.StringResources;

import com.deeniyat.HajUmrah.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.hashirlabs.common.util.AppUtils;
import com.liulishuo.okdownload.DownloadListener;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Utility methods for use of network calls.
 */
public class DownloadUtil {

    public static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * Adds random jitter to the first backoff delay in requestWithRetry.
     */
    private final static Random random = new Random();
    /**
     * Decimal format to show 2 decimal points after a floating value
     */
    static DecimalFormat decimalFormat = (DecimalFormat)
            NumberFormat.getInstance(Locale.ENGLISH);

    static {
        decimalFormat.applyLocalizedPattern("00.00");
    }

    private static OkHttpClient httpClient;
    private static String authToken = "";
    private static String sessionId = "";
    public static String getAuthToken() {
        return authToken;
    }
    /**
     * Gets an http-client instance.
     *
     * @return the OkHttp client
     */
    public static OkHttpClient getHttpClient() {
        // The client is built on the first call and reused afterwards. A disk cache is added only
        // if the configured size is above 0, and its directory is created under the app files dir.
        if (httpClient == null) {
            Cache cache = null;
            int cacheSize = AppUtils.getContext().getResources()
                    .getInteger(R.integer.okhttp_cache_size);
            if (cacheSize > 0) {
                File httpCacheDir = new File(AppUtils.getContext().getFilesDir(), "cache");
                if (!httpCacheDir.exists()) {
                    httpCacheDir.mkdirs();
                }
                cache = new Cache(httpCacheDir, cacheSize);
            }
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.cache(cache);
            builder.connectTimeout(AppUtils.getContext().getResources()
                            .getInteger(R.integer.okhttp_connection_timeout_sec),
                    TimeUnit.SECONDS);
            builder.readTimeout(AppUtils.getContext().getResources()
                            .getInteger(R.integer.okhttp_read_timeout_sec),
                    TimeUnit.SECONDS);
            builder.writeTimeout(AppUtils.getContext().getResources()
                            .getInteger(R.integer.okhttp_write_timeout_sec),
                    TimeUnit.SECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * Returns the number of back-off milli-seconds to wait before retrying
     * a failed request.
     *
     * @return The back off milli seconds.
     */
    public static Integer getBackoffMillis() {
        return AppUtils.getContext().getResources()
                .getInteger(R.integer.backoff_milli_seconds);
    }
    /**
     * Returns the maximum number of attempts a request should be retried before
     * throwing an error to the client.
     *
     * @return The maximum number of request retry attempts.
     */
    public static Integer getMaxAttempts() {
        return AppUtils.getContext().getResources()
                .getInteger(R.integer.maximum_attempts);
    }
    /**
     * Gets the base url of the server (all service urls are appended to
     * this url.
     *
     * @return The service base URL
     */
    public static String getServerUrl() {
        return AppUtils.getContext().getString(StringResources.server_url);
    }

    /**
     * True for any connected active network, even when no server can be reached through it.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Executes an API request to the given url. The request is retried as
     * per the backoff configuration using an exponential backoff mechanism.
     *
     * @param url           The request url.
     * @param params        The request parameters.
     * @param responseClass The response class type (must be sub class of ApiResponse)
     * @param <T>           Response class type
     * @return The API response object.
     */
    protected static <T extends ApiResponse> ApiResponse requestWithRetry(
            String url,
            Map<String, String> params,
            Class<T> responseClass) {
        // The first delay is the configured backoff plus 0–999 ms, and it doubles after each
        // failed attempt. With a 1000 ms base, 300 ms jitter and 4 attempts, the waits are 1300,
        // 2600 and 5200 ms.
        long backoff = DownloadUtil.getBackoffMillis() + random.nextInt(1000);
        int maxAttempts = getMaxAttempts();
        ApiResponse responseObject = null;
        // An IOException is retried after a wait until the last attempt, which then returns a new
        // failed response. Any other exception marks the response failed and moves to the next
        // attempt with no wait.
        for (int attempt = 1; attempt <= maxAttempts; attempt++) {
            try {
                return executeRequest(url, params, responseClass);
            } catch (IOException e) {
                if (attempt == maxAttempts) {
                    try {
                        responseObject = responseClass.newInstance();
                    } catch (InstantiationException e1) {
                        e1.printStackTrace();
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(backoff);
                        backoff *= 2;
                        continue;
                    } catch (InterruptedException e1) {
                        // Restores the interrupt flag and returns a failed response at once,
                        // without further attempts.
                        Thread.currentThread().interrupt();
                        try {
                            responseObject = responseClass.newInstance();
                        } catch (InstantiationException e2) {
                            e2.printStackTrace();
                        } catch (IllegalAccessException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                responseObject.setSuccess(false);
                responseObject.setMessage(
                        "Network Error, please check your internet connection and try again");
                return responseObject;
            } catch (Exception e) {
                try {
                    responseObject = responseClass.newInstance();
                } catch (InstantiationException e1) {
                    e1.printStackTrace();
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                }
                responseObject.setSuccess(false);
                responseObject.setMessage(
                        "Network Error, please check your internet connection and try again");
            }
        }
        // Reached only when every attempt threw a non-IO exception, or when maxAttempts is below
        // 1; in that case null is returned.
        return responseObject;
    }

    public static DownloadListener createProgressDialog(Context context,
                                                        String title,
                                                        boolean showDialog,
                                                        DownloadCallback callback) {
        // Inflated without a parent because it becomes the content view of the progress dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.download_arc_progress_layout, null);

        TextView progressPopupHeading = view.findViewById(R.id.download_progress_popup_heading);
        // An empty or null title keeps the heading defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            progressPopupHeading.setText(title);
        }
        ArcProgress progressView = view.findViewById(R.id.arc_progress);
        TextView progressText = view.findViewById(R.id.arc_progress_description);
        // The dialog itself appears on taskStart, not here.
        return new DownloadProgressListener(showDialog, context, view,
                progressText, progressView, callback);
    }

    /**
     * Executes an HTTP GET request.
     *
     * @param url           The request URL
     * @param params        The request parameters
     * @param responseClass The response class type
     * @param <T>           The response class type
     * @return The ApiResponse response object
     * @throws IOException          Network errors.
     * @throws IllegalAccessException   Response object creation error.
     * @throws InstantiationException   Response object creation error.
     */
    private static <T extends ApiResponse> ApiResponse executeRequest(
            String url,
            Map<String, String> params,
            Class<T> responseClass)
            throws IOException, IllegalAccessException, InstantiationException {

        // responseClass needs a public no-argument constructor because newInstance is used to
        // create it.
        ApiResponse response = responseClass.newInstance();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        // Keys are appended as given and values URL-encoded, in the map's iteration order. For
        // example, {id=7, q=a b} gives url?id=7&q=a+b.
        if (!params.isEmpty())
            urlBuilder.append('?');
        boolean first = true;
        for (String key : params.keySet()) {
            if (first) {
                urlBuilder.append(key)
                        .append("=")
                        .append(URLEncoder.encode(params.get(key), "UTF-8"));
                first = false;
            } else {
                urlBuilder.append("&")
                        .append(key)
                        .append("=")
                        .append(URLEncoder.encode(params.get(key), "UTF-8"));
            }
        }
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Authorization", "Bearer " + getAuthToken());
        builder.url(urlBuilder.toString());

        Request request = builder.build();
        OkHttpClient httpClient = getHttpClient();
        Response httpResponse = httpClient.newCall(request).execute();
        // When isSuccessful() holds, the string from body().string() is parsed into the response;
        // otherwise that same string becomes its message.
        if (httpResponse.isSuccessful()) {
            response.parseResponse(httpResponse.body().string());
        } else {
            response.setMessage(httpResponse.body().string());
        }
        httpResponse.body().close();
        return response;
    }
}
