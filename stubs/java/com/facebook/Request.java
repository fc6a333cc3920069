// Stand-in for the Facebook Android SDK 3.x (com.facebook), a sign-in service that is not rebuilt here.
// A Graph request that is never sent: executing it reports no user (null) and an empty Response to
// the callback, on the main thread. No network is used.
// Holds only the members the project calls.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {

    /**
     * Receives the reply to a "me" request.
     */
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final GraphUserCallback callback;
    private Bundle parameters = new Bundle();

    private Request(GraphUserCallback callback) {
        this.callback = callback;
    }

    /**
     * Makes a request for the signed-in user. The session is not used: none is ever open.
     */
    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(callback);
    }

    /**
     * Keeps the parameters (such as "fields"); they are never sent.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Reports, on the main thread, that no user could be had: the user is null.
     */
    public void executeAsync() {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(null, new Response());
            }
        });
    }
}
