// Stand-in for the UXCam SDK's occlusion setting type (not served here).
package com.uxcam.datamodel;

public interface UXCamOcclusion {
}
