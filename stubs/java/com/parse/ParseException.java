// Stand-in for the Parse Android SDK (com.parse), a push and analytics service that is not rebuilt here.
// A type only: the error that SaveCallback.done receives.
package com.parse;

public class ParseException extends Exception {
}
