// Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (not served here): it keeps the
// application and app id it is given and writes tracked actions, states and lifecycle calls to the
// Android log instead of sending them.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;
import java.util.Map;

public final class MobileCore {
    private static final String TAG = "AdobeStandIn";
    private static Application application;
    private static String appId;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static void start(AdobeCallback<Object> callback) {
        if (callback != null) {
            callback.call(Boolean.TRUE);
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "lifecycleStart " + appId);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecyclePause " + appId);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "trackAction " + action + " " + contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "trackState " + state + " " + contextData);
    }
}
