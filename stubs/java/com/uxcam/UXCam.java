// Stand-in for the UXCam SDK (not served here): there is no recording service, so starting reports a
// failed verification to the listeners; screen names, events and occluded views are kept in memory.
package com.uxcam;

import android.view.View;
import com.uxcam.datamodel.UXConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UXCam {
    private static final List<OnVerificationListener> listeners = new ArrayList<>();
    private static final List<View> occludedViews = new ArrayList<>();
    private static String screenName;

    private UXCam() {
    }

    public static void addVerificationListener(OnVerificationListener listener) {
        listeners.add(listener);
    }

    public static void startWithConfiguration(UXConfig config) {
        for (OnVerificationListener listener : new ArrayList<>(listeners)) {
            listener.onVerificationFailed("No UXCam service for key " + config.getAppKey());
        }
    }

    public static String urlForCurrentSession() {
        return null;
    }

    public static String urlForCurrentUser() {
        return null;
    }

    public static void occludeSensitiveView(View view) {
        occludedViews.add(view);
    }

    public static void logEvent(String eventName, Map<String, ?> properties) {
    }

    public static void tagScreenName(String name) {
        screenName = name;
    }
}
