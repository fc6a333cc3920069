// Stand-in for Digits (com.digits.sdk.android), a phone-verification sign-in service that is not rebuilt here.
// A plain button (inflatable from a layout) that never verifies: a tap reports a DigitsException to
// its AuthCallback's failure(). No SMS is sent and no verification screen is shown.
// Holds only the members the project calls.
package com.digits.sdk.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class DigitsAuthButton extends Button {

    private AuthCallback callback = null;

    public DigitsAuthButton(Context context) {
        super(context);
        init();
    }

    public DigitsAuthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // a button without a word in the layout still says what it is for
        if (TextUtils.isEmpty(getText())) {
            setText("Verify phone number");
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.failure(new DigitsException("Phone verification is not available in this build"));
                }
            }
        });
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    /**
     * The theme styled the verification screens; the stand-in shows none, so it is not used.
     */
    public void setAuthTheme(int themeResId) {
    }
}
