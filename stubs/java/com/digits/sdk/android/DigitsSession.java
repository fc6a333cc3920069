// Stand-in for Digits (com.digits.sdk.android), a phone-verification sign-in service that is not rebuilt here.
// A verified phone sign-in. The stand-in never makes one, since nothing is ever verified.
package com.digits.sdk.android;

public class DigitsSession {

    private final long id;

    DigitsSession(long id) {
        this.id = id;
    }

    /**
     * The id of the verified user.
     */
    public long getId() {
        return id;
    }
}
