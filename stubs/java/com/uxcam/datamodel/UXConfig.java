// Stand-in for the UXCam SDK's UXConfig (not served here): the app key and the recording options.
package com.uxcam.datamodel;

import java.util.List;

/**
 * Keeps only the app key; the option setters ignore their arguments, which the UXCam SDK applies.
 */
public class UXConfig {
    private final String appKey;

    private UXConfig(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        private final String appKey;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder enableMultiSessionRecord(boolean enabled) {
            return this;
        }

        public Builder occlusions(List<? extends UXCamOcclusion> occlusions) {
            return this;
        }

        public Builder enableAutomaticScreenNameTagging(boolean enabled) {
            return this;
        }

        public Builder enableImprovedScreenCapture(boolean enabled) {
            return this;
        }

        public UXConfig build() {
            return new UXConfig(appKey);
        }
    }
}
