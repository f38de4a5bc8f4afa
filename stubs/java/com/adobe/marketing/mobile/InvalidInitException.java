// Stand-in for the Adobe Mobile SDK's InvalidInitException (not served here).
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
}
