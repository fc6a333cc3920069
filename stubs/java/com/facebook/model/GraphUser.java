// Stand-in for the Facebook Android SDK 3.x (com.facebook.model), a sign-in service that is not rebuilt here.
// A Graph user as its JSON object. The stand-in never makes one, since no request is ever sent.
package com.facebook.model;

import org.json.JSONObject;

public interface GraphUser {
    JSONObject getInnerJSONObject();
}
