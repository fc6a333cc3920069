/*
 * Builds a dimmed, non-cancelable text-entry dialog with an optional icon, a title, a body, an
 * edit field and, in password mode only, a masked match field, and wires yes, no and show
 * listeners to it. The yes and no listeners pass the result to a TextEditCallback set through
 * setCallback. showError and resetFields are public, so a caller can report a problem or clear the
 * entry while the dialog stays open.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

public class TextEditDialog extends Dialog {
    Activity activity = null;
    /**
     * The yes and no listeners read it at click time, so setCallback may be called any time before
     * a press; while it is null, both buttons only dismiss.
     */
    TextEditCallback callback = null;
    /**
     * Holds initialText: plain mode compares the entered text against it to detect no change, and
     * resetFields reuses it as the hint.
     */
    String defaultText = null;
    private ConfirmChoice answer = ConfirmChoice.UNDEFINED;
    /**
     * Boxed; a null value throws NullPointerException when the constructor unboxes it.
     */
    Boolean passwordMode = null;

    private Boolean enabled = true;

    /**
     * Applies masked password input, the defaultText hint and an empty edit field whatever
     * passwordMode is; the match field keeps its text and visibility.
     */
    public void resetFields() {
        ((EditText)this.findViewById(ViewIds.edit_field))
            .setInputType(InputType.TYPE_CLASS_TEXT |
                          InputType.TYPE_TEXT_VARIATION_PASSWORD);

        ((EditText)this.findViewById(ViewIds.edit_field))
            .setTransformationMethod(PasswordTransformationMethod.getInstance());

        ((EditText)this.findViewById(ViewIds.edit_field))
            .setHint(defaultText);

        ((EditText)this.findViewById(ViewIds.edit_field)).setText("");
    }

    public TextEditDialog(Activity activity,
                          String icon,
                          String title,
                          String body,
                          String initialText,
                          Boolean passwordMode) {

        super(activity, StyleIds.dialog_light);

        this.activity = activity;
        this.defaultText = initialText;
        this.passwordMode = passwordMode;

        // configure must come first because it sets the content view, and the findViewById calls
        // below return null without it.
        configure(icon, title, body, initialText);

        // For example, initialText "secret" leaves the edit field empty with hint "secret" and
        // gives the match field text_edit_hint formatted with "secret".
        if (passwordMode) {
            ((EditText)findViewById(ViewIds.edit_field)).
               setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);

            ((EditText)findViewById(ViewIds.edit_field))
                .setTransformationMethod(PasswordTransformationMethod.getInstance());

            ((EditText)findViewById(ViewIds.edit_field))
                    .setHint(initialText);

            ((EditText)findViewById(ViewIds.match_field)).setHint(
                    String.format(
                        activity.getText(StringResources.text_edit_hint).toString(),
                        initialText));
        }

        else {
            ((EditText)findViewById(ViewIds.edit_field)).setText(initialText);

            // GONE also frees the field's layout space; the confirm listener reads the match field
            // only in password mode.
            findViewById(ViewIds.match_field).setVisibility(View.GONE);
        }
    }

    public void setCallback(TextEditCallback callback) {
        this.callback = callback;
    }

    /**
     * Order matters: requestWindowFeature comes before setContentView, and listeners are attached
     * only after the content view exists.
     */
    private void configure(String icon, String title, String body, String initialText) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();

        params.dimAmount = 0.5f;

        this.getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_text_edit);

        setCanceledOnTouchOutside(false);

        setCancelable(false);

        TextView iconView = (TextView) findViewById(ViewIds.icon);

        if (icon != null) {
            // A non-null icon needs LocationTracker.getInstance() to return an instance; its
            // typeface is applied before the text.
            iconView.setTypeface(LocationTracker.getInstance().getTypeface());

            iconView.setText(icon);
        }

        else {
            iconView.setVisibility(View.GONE);
        }

        ((TextView)findViewById(ViewIds.title)).setText(title);

        ((TextView)findViewById(ViewIds.body)).setText(body);

        this.findViewById(ViewIds.yes_button).setOnClickListener(
                new TextEditConfirmListener(this));

        this.findViewById(ViewIds.no_button).setOnClickListener(
                new TextEditCancelListener(this));

        // Runs on every show, focusing the edit field and requesting the soft keyboard.
        this.setOnShowListener(new TextEditShowListener(this));
    }

    /**
     * The text dialog stays open behind the error, and closing the error returns focus and the
     * keyboard to the edit field.
     */
    public void showError(String message) {
        MessageDialog errorDialog = new MessageDialog(
                activity,
                StyleIds.dialog_error,
                activity.getResources().getString(StringResources.icon_frown),
                activity.getResources().getString(StringResources.err_title_there_is_problem),
                message);

        errorDialog.setButtonColor(activity.getResources().getColor(
                    ColorRes.error_round_button));

        errorDialog.setOnDismissListener(new TextEditErrorDismissListener(this));

        errorDialog.show();
    }
}
