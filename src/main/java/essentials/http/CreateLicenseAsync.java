/*
 * Asks the server to create a license for this device and shows the outcome. Run stores the
 * Context and sends a POST with an empty JSON body. All request data travels in headers, and this
 * object is the callback. Replies come back through onSuccess, onError or onConnectivityFail,
 * which all use the stored Context, so Run must come first. Every callback path ends by
 * broadcasting "cancel-loading-events".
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
import essentials.http.messages.CreateLicenseResponse;
import essentials.network.Connectivity;

import java.util.HashMap;

import draberex.smartbooks.LicensesActivity;

import org.json.JSONObject;

public class CreateLicenseAsync implements IHttpCallback {

    private Context context;

    public void Run(Context context, String license){

        this.context = context;

        HashMap<String, String> header = new HashMap<>();
        header.put("accesstoken", "YOUR_ACCESS_TOKEN");
        // The server tells devices apart by ANDROID_ID and by the maker and model joined with one
        // space.
        header.put("identifier", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        header.put("license", license);
        header.put("device", Build.MANUFACTURER + " " + Build.MODEL);

        HttpUtility httpUtility = new HttpUtility(context);
        httpUtility.uri = HttpParams.SERVER_ADDRESS + HttpParams.CREATE_LICENSE;
        httpUtility.method = HttpMethod.POST;
        httpUtility.headerParams = header;
        httpUtility.postParams = new JSONObject();
        // Only this reference routes HttpUtility's outcome back to the three callback methods
        // below.
        httpUtility.callback = this;

        httpUtility.execute();

    }

    @Override
    public void onSuccess(String result) {

        try {

            // A parse failure or a missing Data or Status field throws into the catch, which only
            // logs. A null parse result skips every branch.
            CreateLicenseResponse response = Global.Gson().fromJson(result, CreateLicenseResponse.class);

            if(response != null) {

                // Status code 9 is handled like success: the licenses screen gets the returned
                // list if it is open, and the message is toasted whether it is open or not.
                if(response.Ok() || response.Status.Code == 9) {

                    if(LicensesActivity.Instance() != null) {
                        LicensesActivity.Instance().UpdateLicenses(response.Data.Licenses, response.Status.Message);
                    }

                    Toast.makeText(context, response.Status.Message, Toast.LENGTH_LONG).show();

                } else {

                    Toast.makeText(context, response.Status.Message, Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception ex) {

            Log.e("ErrorLog", ex.getMessage());

        } finally {

            // In finally, so the cancel broadcast follows success, a server refusal and a thrown
            // exception alike.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));

        }

    }

    @Override
    public void onError(int code, String message) {
        // The code and message passed in are not shown; the same fixed text is toasted for every
        // error.
        Toast.makeText(context,
                "\u10d3\u10d0\u10e4\u10d8\u10e5\u10e1\u10d8\u10e0\u10d3\u10d0 \u10e8\u10d4\u10ea\u10d3\u10dd\u10db\u10d0",
                Toast.LENGTH_LONG).show();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));
    }

    @Override
    public void onConnectivityFail(Connectivity connectivity) {
        connectivity.OfflineAlert(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));
    }

}
