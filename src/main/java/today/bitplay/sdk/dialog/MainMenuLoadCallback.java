package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.splunk.mint.Mint;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

class MainMenuLoadCallback extends ApiResponse {
    final MainMenuDialog menu;

    MainMenuLoadCallback(MainMenuDialog parent, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        menu = parent;
    }

    @Override
    public void onSuccess(JSONObject json_response) {
        //Pull the tournament list from the response.
        JSONArray events = AppUtils.getJsonArrayOrObject(json_response, "tournament");

        //Keep the event list for later.
        LocationTracker.getInstance().setEvents(events);

        try {
            //Store whether this is a pro app.
            LocationTracker.getInstance().setPendingRequest(json_response.getString("is_pro_app").compareToIgnoreCase("true") == 0);

            if ( LocationTracker.getInstance().getPendingRequest() ) {
                View b = menu.findViewById(ViewIds.pro_deposit_button);
                b.setVisibility(View.VISIBLE);
            }
            else {
                View b = menu.findViewById(ViewIds.pro_deposit_button);
                b.setVisibility(View.GONE);
            }

            //Store the ticket purchase price.
            String speed = json_response.getString("ticket_purchase_price");
            LocationTracker.getInstance().setSpeed(Double.valueOf(speed));

            //Pull the my account link URL out, and store it.
            String my_account = json_response.getString("my_account_link");
            LocationTracker.getInstance().setMyAccountLink(my_account);

            if ( json_response.has("rate_app") && json_response.getString("rate_app").compareTo("true") == 0 ) {
                //This api call is asking us to ask the user to rate the app.
                RateAppDialog dlg = new RateAppDialog(menu.activity);
                dlg.show();
            }
            else if ( json_response.has("welcome_award_name") ) {
                json_response.getString("welcome_award");
                String award_name = json_response.getString("welcome_award_name");
                String award_value = json_response.getString("welcome_award_value");

                TimeFormatter t = new TimeFormatter(menu.activity, award_name, award_value);
                t.show();
            }
            else {
                //call our promotions api
                menu.reloadAccount();
            }

            //Scan our list of known installed apps and send the results to the server.
            JSONArray pending = LocationTracker.getInstance().getKnownPackages();
            if ( pending != null ) {
                JSONArray found = AppUtils.filterInstalledPackages(menu.activity, pending);

                if ( found != null ) {
                    HashMap<String, String> call_params = new HashMap<String, String>();
                    call_params.put("installed_apps", found.toString());
                    ServerApi.reportAppsInstalled(call_params, new EmptyCallback(this, menu.activity));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Mint.logException(e);
        }

        //Build the tournaments display.
        MainMenuDialog.showTournaments(menu, events);

        //Unlock the controls.
        menu.setControlsEnabledAfterDelay(true, 200);
    }

    @Override
    public void onApiError(String code, String message, Object data) {
        menu.findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);

        //The server can ask for special actions using these codes.
        if ( code != null ) {
            if ( code.compareTo("INSTALL_APK") == 0 ) {
                menu.dismiss();
                String url = (String) data;

                AppUpdaterDialog d = new AppUpdaterDialog(menu.activity, url);
                d.setOnDismissListener(new InstallDismissListener(this));

                d.show();
            }
            else if ( code.compareTo("LAUNCH_WEBVIEW") == 0 ) {
                //Parse a URL that the server is telling us to launch out of context.
                try {
                    menu.dismiss();
                    JSONObject err = new JSONObject((String) data);
                    WebViewDialog dlg = new WebViewDialog(menu.activity, err.getString("webview_title"), err.getString("url"));
                    dlg.setOnDismissListener(new WebViewDismissListener(this));

                    dlg.show();
                } catch (Exception e) {
                    Mint.logException(e);
                    e.printStackTrace();
                    menu.dismiss();
                    menu.activity.finish();
                }
            }
            else if ( code.compareTo("LAUNCH_BROWSWER") == 0 ) {
                //Parse a URL that the server is telling us to launch out of context. Difference from above is this launches the real browser.
                try {
                    JSONObject err = new JSONObject((String) data);

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(err.getString("url")));
                    menu.activity.startActivity(browserIntent);
                }
                catch ( JSONException e ) {
                    Mint.logException(e);
                    e.printStackTrace();
                    menu.dismiss();
                    menu.activity.finish();
                }
            }
            else {
                MessageDialog error = new MessageDialog(menu.activity, StyleIds.dialog_error,
                        menu.activity.getResources().getString(StringResources.icon_frown),
                        menu.activity.getResources().getString(StringResources.dlg_title_get_tournaments_error),
                        message);
                error.setButtonColor(menu.activity.getResources().getColor(ColorRes.error_round_button));
                error.setButtonListener(new MainMenuErrorCallback(this, Objects.requireNonNull(error)));
                error.show();
            }
        }
    }
}
