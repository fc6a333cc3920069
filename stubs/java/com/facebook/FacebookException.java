// Stand-in for the Facebook Android SDK 3.x (com.facebook), a sign-in service that is not rebuilt here.
// An error reported by the stand-in's sessions and dialogs.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
