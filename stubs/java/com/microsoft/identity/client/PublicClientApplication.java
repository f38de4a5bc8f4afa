// Stand-in for MSAL's PublicClientApplication (the B2C sign-in service can't be reached here; see
// README "Stand-ins"). It reads the app's MSAL configuration, shows its own sign-in page
// (AuthorizationActivity) for interactive requests, signs in the local account described by the
// settings file stubs/msal/account.json (another file can be named by the system property
// msal.standin.account), keeps signed-in accounts in the app's preferences and issues unsigned JWT
// access tokens carrying that account's claims.
package com.microsoft.identity.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {
    private static final Map<Integer, Request> pending = new ConcurrentHashMap<>();
    private static final AtomicInteger requestIds = new AtomicInteger();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * This lifetime is fixed in the stub; with MSAL the token service sets it.
     */
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final Context context;
    private final Set<String> authorities;

    private PublicClientApplication(Context context, Set<String> authorities) {
        this.context = context.getApplicationContext();
        this.authorities = authorities;
    }

    public static void createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId, IMultipleAccountApplicationCreatedListener listener) {
        try {
            JSONObject config = new JSONObject(read(context.getResources().openRawResource(configFileResourceId)));
            if (config.optString("client_id").isEmpty()) {
                throw new MsalClientException("invalid_configuration", "client_id is missing");
            }
            if (!"MULTIPLE".equals(config.optString("account_mode"))) {
                throw new MsalClientException("multiple_account_pca_init_fail", "account_mode must be MULTIPLE");
            }
            Set<String> authorities = new HashSet<>();
            JSONArray list = config.getJSONArray("authorities");
            for (int i = 0; i < list.length(); i++) {
                authorities.add(list.getJSONObject(i).getString("authority_url"));
            }
            PublicClientApplication application = new PublicClientApplication(context, authorities);
            main.post(() -> listener.onCreated(application));
        } catch (MsalException e) {
            main.post(() -> listener.onError(e));
        } catch (IOException | JSONException | RuntimeException e) {
            main.post(() -> listener.onError(new MsalClientException("invalid_configuration", e.toString())));
        }
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        if (!isKnown(parameters.authority)) {
            main.post(() -> parameters.callback.onError(new MsalClientException(
                    "unknown_authority", "Authority not in the configuration: " + parameters.authority)));
            return;
        }
        int id = requestIds.incrementAndGet();
        pending.put(id, new Request(this, parameters));
        boolean signUp = false;
        // Of the extra query parameters, only signUpWorkflow=true is read, and it reaches the
        // sign-in page as EXTRA_SIGN_UP. MSAL sends all of them to the authorization endpoint.
        for (android.util.Pair<String, String> pair : parameters.queryParameters) {
            if ("signUpWorkflow".equals(pair.first) && "true".equals(pair.second)) {
                signUp = true;
            }
        }
        // The username passed to the page comes from the settings file, not from
        // parameters.account. This stub can only sign in that one account.
        Intent intent = new Intent(parameters.activity, AuthorizationActivity.class)
                .putExtra(AuthorizationActivity.EXTRA_REQUEST_ID, id)
                .putExtra(AuthorizationActivity.EXTRA_SIGN_UP, signUp)
                .putExtra(AuthorizationActivity.EXTRA_USERNAME, accountSettingsUsername())
                .putExtra(AuthorizationActivity.EXTRA_AUTHORITY, parameters.authority);
        parameters.activity.startActivity(intent);
    }

    /** Called by the sign-in page: signs the settings file's account in, or cancels the request. */
    public static void completeInteractiveRequest(int requestId, boolean signIn) {
        // Removing the id first means a request that is already completed, or an id that was never
        // issued, is ignored. Each interactive request therefore gets at most one callback.
        Request request = pending.remove(requestId);
        if (request == null) {
            return;
        }
        AuthenticationCallback callback = request.parameters.callback;
        if (!signIn) {
            callback.onCancel();
            return;
        }
        try {
            Account account = readAccountSettings();
            request.application.saveAccount(account);
            callback.onSuccess(request.application.result(account, request.parameters.authority, request.parameters.scopes));
        } catch (IOException | JSONException e) {
            callback.onError(new MsalClientException("account_settings_unreadable", e.toString()));
        }
    }

    @Override
    public void getAccounts(LoadAccountsCallback callback) {
        List<IAccount> accounts = loadAccounts();
        main.post(() -> callback.onTaskCompleted(accounts));
    }

    @Override
    public List<IAccount> getAccounts() throws MsalException {
        refuseMainThread();
        return loadAccounts();
    }

    @Override
    public boolean removeAccount(IAccount account) throws MsalException {
        refuseMainThread();
        if (account == null) {
            return false;
        }
        List<IAccount> accounts = loadAccounts();
        boolean removed = false;
        JSONArray kept = new JSONArray();
        for (IAccount cached : accounts) {
            if (cached.getId().equals(account.getId())) {
                removed = true;
            } else {
                kept.put(((Account) cached).toJson());
            }
        }
        preferences().edit().putString("accounts", kept.toString()).commit();
        return removed;
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
        refuseMainThread();
        return silentResult(parameters);
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        new Thread(() -> {
            try {
                IAuthenticationResult result = silentResult(parameters);
                main.post(() -> parameters.callback.onSuccess(result));
            } catch (MsalException e) {
                main.post(() -> parameters.callback.onError(e));
            }
        }).start();
    }

    private IAuthenticationResult silentResult(AcquireTokenSilentParameters parameters) throws MsalException {
        if (!isKnown(parameters.authority)) {
            throw new MsalClientException("unknown_authority", "Authority not in the configuration: " + parameters.authority);
        }
        if (parameters.account != null) {
            for (IAccount cached : loadAccounts()) {
                if (cached.getId().equals(parameters.account.getId())) {
                    return result((Account) cached, parameters.authority, parameters.scopes);
                }
            }
        }
        throw new MsalUiRequiredException("no_account_found", "The account is not signed in on this device");
    }

    /** A user flow's authority is known when it lies under an authority of the configuration. */
    private boolean isKnown(String authority) {
        for (String known : authorities) {
            if (authority != null && authority.startsWith(known)) {
                return true;
            }
        }
        return false;
    }

    private static void refuseMainThread() throws MsalClientException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new MsalClientException("calling_on_main_thread", "This call may not run on the main thread");
        }
    }

    /**
     * A new token is built on each call, with iat and exp taken from the current second. MSAL
     * instead returns its cached access token while that token is still valid.
     */
    private IAuthenticationResult result(Account account, String authority, List<String> scopes) {
        long now = System.currentTimeMillis() / 1000;
        String token;
        try {
            JSONObject payload = new JSONObject(account.claims.toString());
            payload.put("iss", authority).put("scp", String.join(" ", scopes))
                    .put("iat", now).put("exp", now + TOKEN_LIFETIME_SECONDS);
            token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return token;
            }

            @Override
            public IAccount getAccount() {
                return account;
            }
        };
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("msal_standin_accounts", Context.MODE_PRIVATE);
    }

    private List<IAccount> loadAccounts() {
        List<IAccount> accounts = new ArrayList<>();
        try {
            JSONArray list = new JSONArray(preferences().getString("accounts", "[]"));
            for (int i = 0; i < list.length(); i++) {
                accounts.add(new Account(list.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return accounts;
    }

    private void saveAccount(Account account) throws JSONException {
        JSONArray kept = new JSONArray();
        for (IAccount cached : loadAccounts()) {
            if (!cached.getId().equals(account.getId())) {
                kept.put(((Account) cached).toJson());
            }
        }
        kept.put(account.toJson());
        preferences().edit().putString("accounts", kept.toString()).commit();
    }

    private static String accountSettingsUsername() {
        try {
            return readAccountSettings().username;
        } catch (IOException | JSONException e) {
            return "";
        }
    }

    private static Account readAccountSettings() throws IOException, JSONException {
        String path = System.getProperty("msal.standin.account", "stubs/msal/account.json");
        return new Account(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
    }

    private static String read(InputStream input) throws IOException {
        try (InputStream in = input) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static final class Request {
        final PublicClientApplication application;
        final AcquireTokenParameters parameters;

        Request(PublicClientApplication application, AcquireTokenParameters parameters) {
            this.application = application;
            this.parameters = parameters;
        }
    }

    private static final class Account implements IAccount {
        final String username;
        final JSONObject claims;

        Account(JSONObject json) throws JSONException {
            username = json.getString("username");
            claims = json.getJSONObject("claims");
        }

        JSONObject toJson() {
            try {
                return new JSONObject().put("username", username).put("claims", claims);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getId() {
            return claims.optString("sub");
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public Map<String, ?> getClaims() {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = claims.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, claims.opt(key));
            }
            return map;
        }
    }
}
