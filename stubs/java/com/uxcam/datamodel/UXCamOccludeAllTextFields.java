// Stand-in for the UXCam SDK's UXCamOccludeAllTextFields (not served here).
package com.uxcam.datamodel;

public class UXCamOccludeAllTextFields implements UXCamOcclusion {
}
