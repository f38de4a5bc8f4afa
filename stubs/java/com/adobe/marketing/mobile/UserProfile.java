// Stand-in for the Adobe Mobile SDK's UserProfile extension (not served here): registering it does nothing.
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
    }
}
