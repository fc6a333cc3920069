/*
 * Modal prompt asking the user to rate the app, with three buttons that submit the rating actions
 * "rated", "later" or "declined". The constructor builds the dimmed, untitled window and wires the
 * buttons. A tap sends the chosen action to the server. The response callback then dismisses the
 * dialog and, for "rated", opens the store page.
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
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.api.ServerApi;

public class RateAppDialog extends Dialog {
    Activity activity = null;

    public RateAppDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);
        this.activity = activity;
        // FEATURE_NO_TITLE must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        // The 0.5 dimAmount below sets how dark the backdrop gets.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams dimAttributes = this.getWindow().getAttributes();
        dimAttributes.dimAmount = 0.5F;
        this.getWindow().setAttributes(dimAttributes);
        this.setContentView(LayoutIds.bitplay_dialog_rate_app);
        // Neither an outside touch nor back closes the dialog, so one of the three buttons is the
        // only way out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        View button = this.findViewById(ViewIds.rate_app_button);
        button.setOnClickListener(new RateAppButtonListener(this));
        button = this.findViewById(ViewIds.maybe_later_button);
        button.setOnClickListener(new MaybeLaterButtonListener(this));
        button = this.findViewById(ViewIds.no_thanks_button);
        button.setOnClickListener(new NoThanksButtonListener(this));
    }

    /**
     * Sends the action as the rating_action parameter. RateAppRequestCallback reads the same key
     * back from the response to decide whether to open the store.
     */
    final void submitRating(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rating_action", action);
        ApiResponse callback = new RateAppRequestCallback(this, activity);
        ServerApi.rateApp(params, callback);
    }
}
