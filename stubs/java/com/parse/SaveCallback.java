// Stand-in for the Parse Android SDK (com.parse), a push and analytics service that is not rebuilt here.
// Receives the outcome of a background save: null on success, else the error.
package com.parse;

public interface SaveCallback {
    void done(ParseException e);
}
