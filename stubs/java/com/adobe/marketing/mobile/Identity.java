// Stand-in for the Adobe Mobile SDK's Identity extension (not served here): registering it does nothing.
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
    }
}
