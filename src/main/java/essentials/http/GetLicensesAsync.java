/*
 * Fetches this device's license list from the server and gives it to the licenses screen. Run
 * stores the Context and issues a GET with an empty query map. The device is identified through
 * headers holding the access token, ANDROID_ID and the maker and model, and no license header is
 * sent. HttpUtility reports back through the callback methods here, which rely on the Context from
 * Run. Every path through them ends with a "cancel-loading-events" broadcast.
 */
package essentials.http;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import essentials.enums.HttpMethod;
import essentials.helpers.Global;
import essentials.http.base.HttpParams;
import essentials.http.base.HttpUtility;
import essentials.http.base.IHttpCallback;
import essentials.http.messages.GetLicensesResponse;
import essentials.network.Connectivity;

import java.util.HashMap;

import draberex.smartbooks.LicensesActivity;

public class GetLicensesAsync implements IHttpCallback {

    private Context context;

    public void Run(Context context){

        this.context = context;

        HashMap<String, String> header = new HashMap<>();
        header.put("accesstoken", "YOUR_ACCESS_TOKEN");
        header.put("identifier", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        header.put("device", Build.MANUFACTURER + " " + Build.MODEL);

        HttpUtility httpUtility = new HttpUtility(context);
        httpUtility.uri = HttpParams.SERVER_ADDRESS + HttpParams.GET_LICENSES;
        httpUtility.method = HttpMethod.GET;
        httpUtility.headerParams = header;
        // An empty map, so the request carries no query parameters; only the headers describe the
        // caller.
        httpUtility.getParams = new HashMap<>();
        httpUtility.callback = this;

        httpUtility.execute();

    }

    @Override
    public void onSuccess(String result) {

        try {

            // Bad JSON, or a reply lacking Status or Data, throws into the catch and is only
            // logged. A null result takes no branch.
            GetLicensesResponse response = Global.Gson().fromJson(result, GetLicensesResponse.class);

            if(response != null) {

                // On success nothing is toasted; the message reaches the user only through
                // UpdateLicenses, so it is lost when the screen is closed.
                if(response.Ok()) {

                    // Both success and status code 7 hand the list and message to the licenses
                    // screen, if it is still open.
                    if(LicensesActivity.Instance() != null) {
                        LicensesActivity.Instance().UpdateLicenses(response.Data.Licenses, response.Status.Message);
                    }

                } else if(response.Status.Code == 7) {

                    if(LicensesActivity.Instance() != null) {
                        LicensesActivity.Instance().UpdateLicenses(response.Data.Licenses, response.Status.Message);
                    }

                } else {

                    // Any status other than success or 7 shows the server's message as a toast and
                    // leaves the screen's list untouched.
                    Toast.makeText(context, response.Status.Message, Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception ex) {

            Log.e("ErrorLog", ex.getMessage());

        } finally {

            // Placed in finally so the cancel broadcast is sent even after a parse or null-field
            // exception.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));

        }

    }

    @Override
    public void onError(int code, String message) {
        // The error code and message are not shown; the same fixed text is toasted for every
        // failure.
        Toast.makeText(context,
                "\u10d3\u10d0\u10e4\u10d8\u10e5\u10e1\u10d8\u10e0\u10d3\u10d0 \u10e8\u10d4\u10ea\u10d3\u10dd\u10db\u10d0",
                Toast.LENGTH_LONG).show();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));
    }

    @Override
    public void onConnectivityFail(Connectivity connectivity) {
        // Hands offline reporting to the Connectivity object supplied by the HTTP layer.
        connectivity.OfflineAlert(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));
    }

}
