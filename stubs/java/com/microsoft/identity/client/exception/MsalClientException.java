// Stand-in for MSAL's MsalClientException: an error found on the device, before or without the service.
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
