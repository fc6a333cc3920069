// Stand-in for the Parse Android SDK (com.parse), a push and analytics service that is not rebuilt here.
// The error the stand-in reports when a call would need a Parse server, which this build has none of.
package com.parse;

public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
