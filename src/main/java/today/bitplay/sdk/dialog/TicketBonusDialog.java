/*
 * Builds a dimmed, non-cancelable bonus dialog and, from the constructor, requests the award
 * through ServerApi.sendTicketAward. loadAward blocks the UI before each request. AwardCallback
 * unblocks it on success or when it asks for verification, and AwardDismissListener may call
 * loadAward again after verification.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;

public class TicketBonusDialog extends Dialog {
    Activity activity;

    private String awardCode;

    private String userCode;

    private Boolean dismissable = true;

    public TicketBonusDialog(Activity activity, String awardCode, String userCode) {

        super(activity, StyleIds.dialog_light);

        this.activity = activity;
        this.awardCode = awardCode;
        this.userCode = userCode;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.dimAmount = 0.5f;

        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_ticket_bonus);

        setCanceledOnTouchOutside(false);

        setCancelable(false);

        findViewById(ViewIds.close_button).setOnClickListener(
                new TicketBonusCloseListener(this));

        // The request goes out during construction, before show is called.
        loadAward();
    }

    @Override
    public void onBackPressed() {
        // dismissable is false while a request is in flight, so back is ignored until
        // setControlsEnabled(true).
        if (dismissable) {
            dismiss();
        }
    }

    /**
     * AwardDismissListener calls it to resend the same award and user codes after account
     * verification.
     */
    final void loadAward() {
        setControlsEnabled(false);

        HashMap<String, String> requestArguments = new HashMap<String, String>();

        requestArguments.put("award_code", awardCode);

        // A null userCode is left out, so the map never holds a null value; for example, ("A1",
        // null) sends only award_code A1.
        if (userCode != null) {
            requestArguments.put("user_code", userCode);
        }

        // Each call creates a fresh AwardCallback bound to this dialog.
        ServerApi.sendTicketAward(requestArguments,
                new AwardCallback(this, activity));
    }

    // false shows the UI blocker and disables closing, true releases both
    final void setControlsEnabled(Boolean enabled) {
        if (enabled) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }

        dismissable = enabled;

        findViewById(ViewIds.close_button).setEnabled(enabled);
    }
}
