/*
 * Menu entry that inflates a layout with a CircleButton plus title and summary views, sets the
 * button image from a drawable resource, and hides the title or summary when its text is null.
 * Click listeners and the enabled state go to the CircleButton, not the whole row. A JSONObject
 * can be attached with setData and read back with getData.
 */
package today.bitplay.sdk.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.ViewIds;

public class MenuButton extends LinearLayout {

    public MenuButton(Context context, int drawMenuRef, String label, String summary) {
        super(context);

        inflate(getContext(), LayoutIds.bitplay_main_menu_button, this);

        if (label != null) {
            ((TextView)findViewById(ViewIds.title)).setText(label);
        } else {
            findViewById(ViewIds.title).setVisibility(View.GONE);
        }

        if (summary != null) {
            ((TextView)findViewById(ViewIds.summary)).setText(summary);
        } else {
            findViewById(ViewIds.summary).setVisibility(View.GONE);
        }

        ((CircleButton)findViewById(ViewIds.cb)).setImageResource(drawMenuRef);
    }



    @Override
    public void setOnClickListener(OnClickListener lis) {
        findViewById(ViewIds.cb).setOnClickListener(lis);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = false;
        findViewById(ViewIds.cb).setEnabled(enabled);
    }

    public void setData(JSONObject data) {this.data = data;}
    public JSONObject getData() {return this.data;}

    private Boolean enabled = true;
    private JSONObject data = null;
}
