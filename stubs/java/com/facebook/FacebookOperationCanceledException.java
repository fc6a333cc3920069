// Stand-in for the Facebook Android SDK 3.x (com.facebook), a sign-in service that is not rebuilt here.
// The error type for an operation the user cancelled. The stand-in never raises it itself.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
