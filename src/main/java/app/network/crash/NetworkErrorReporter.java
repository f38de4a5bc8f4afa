/*
 * Sends details of failed network calls and forced logouts to Firebase Crashlytics. An HTTP
 * failure, taken either from a Retrofit HttpException cause or from a raw OkHttp response, is
 * reduced to code, URL, method, headers and body text and packed into a NetworkException. Those
 * fields are set as custom keys before the exception is recorded.
 */
package app.network.crash;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

import errors.ForcedLogoutException;

import java.io.IOException;

import token.TokenState;

import uk.co.renmerex.coremodule.common.net.NetworkException;

public class NetworkErrorReporter {

    private com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics;

    public NetworkErrorReporter(com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }


    /**
     * Reads and consumes the error body; a missing body is logged as an empty string, and a read
     * failure propagates as IOException.
     */
    private void reportHttpException(HttpException e) throws IOException {
        int code = e.code();
        String url = e.response().raw().request().url().toString();
        String method = e.response().raw().request().method();
        String headers = e.response().headers().toString();
        ResponseBody body = e.response().errorBody();
        String responseBody = body != null ? body.string() : "";

        logNetworkException(new NetworkException(code, url, method, headers, responseBody));
    }

    /**
     * The body must be non-null and unread, because string() is called on it directly and consumes
     * it, so the caller cannot read it afterwards.
     */
    private void reportResponse(int code, Headers headers, ResponseBody body, Request request) throws IOException {
        String url = request.url().toString();
        String method = request.method();
        String responseBody = body.string();

        logNetworkException(new NetworkException(code, url, method, headers.toString(), responseBody));
    }

    /**
     * The custom keys are set before recordException so that this report carries them; each call
     * overwrites the earlier values of the same keys.
     */
    private void logNetworkException(NetworkException e){
        crashlytics.setCustomKey("CODE", e.getResponseHttpCode());
        crashlytics.setCustomKey("Request_URL", e.getRequestURL());
        crashlytics.setCustomKey("Request_Method", e.getRequestMethod());
        crashlytics.setCustomKey("Request_Headers", e.getHeaders());
        crashlytics.setCustomKey("Response_Body", e.getResponseBody());
        crashlytics.recordException(e);
    }


    public void logException(Throwable throwable) throws IOException {
        if (throwable != null) {
            // Only the direct cause is inspected: a throwable that is itself an HttpException, or
            // one nested more deeply, is not reported.
            if (throwable.getCause() instanceof HttpException) {
                reportHttpException((HttpException) throwable.getCause());
            }
        }
    }

    public void logForcedLogout(TokenState tokenState) {
        crashlytics.setCustomKey("FORCE_LOGOUT", tokenState.name());
        crashlytics.recordException((new ForcedLogoutException("Forced logout!")));
    }

    public void logResponse(int code, Headers headers, ResponseBody body, Request request) throws IOException {
        reportResponse(code, headers, body, request);
    }

}
