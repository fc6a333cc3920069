// Stand-in for Digits (com.digits.sdk.android), a phone-verification sign-in service that is not rebuilt here.
// Receives the outcome of a phone verification. With the stand-in only failure() is ever called.
package com.digits.sdk.android;

public interface AuthCallback {

    void success(DigitsSession session, String phoneNumber);

    void failure(DigitsException exception);
}
