// Stand-in for the Facebook Android SDK 3.x (com.facebook), a sign-in service that is not rebuilt here.
// The reply to a Graph request. The stand-in sends no request, so a reply holds nothing.
package com.facebook;

public class Response {

    Response() {
    }
}
