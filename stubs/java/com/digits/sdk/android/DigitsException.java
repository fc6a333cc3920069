// Stand-in for Digits (com.digits.sdk.android), a phone-verification sign-in service that is not rebuilt here.
// The error the stand-in's button reports: phone verification is not available.
package com.digits.sdk.android;

public class DigitsException extends RuntimeException {

    public DigitsException(String message) {
        super(message);
    }
}
