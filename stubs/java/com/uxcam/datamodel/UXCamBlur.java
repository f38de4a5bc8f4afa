// Stand-in for the UXCam SDK's UXCamBlur (not served here): the blur radius and the screens it covers.
package com.uxcam.datamodel;

import java.util.List;

public class UXCamBlur implements UXCamOcclusion {
    private final int blurRadius;
    private final List<String> screens;

    private UXCamBlur(int blurRadius, List<String> screens) {
        this.blurRadius = blurRadius;
        this.screens = screens;
    }

    public static class Builder {
        private int blurRadius;
        private List<String> screens;

        public Builder blurRadius(int radius) {
            blurRadius = radius;
            return this;
        }

        public Builder screens(List<String> screenNames) {
            screens = screenNames;
            return this;
        }

        public UXCamBlur build() {
            return new UXCamBlur(blurRadius, screens);
        }
    }
}
