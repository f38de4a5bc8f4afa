// Stand-in for the UXCam SDK's OnVerificationListener (not served here).
package com.uxcam;

public interface OnVerificationListener {
    void onVerificationSuccess();

    void onVerificationFailed(String errorMessage);
}
