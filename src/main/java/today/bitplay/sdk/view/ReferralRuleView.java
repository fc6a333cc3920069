/*
 * Row showing one referral program rule. It inflates its layout, gives the icon text view the
 * typeface held by the LocationTracker singleton, and renders the rule text as HTML in the body
 * view.
 */
package today.bitplay.sdk.view;

import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

public class ReferralRuleView extends LinearLayout {
    public ReferralRuleView(Context context, String text) {
        super(context);

        inflate(getContext(), LayoutIds.bitplay_view_referral_progam_rule, this);

        ((TextView)findViewById(ViewIds.icon)).setTypeface(LocationTracker.getInstance().getTypeface());
        ((TextView)findViewById(ViewIds.rule_body)).setText(Html.fromHtml(text));
    }

}
