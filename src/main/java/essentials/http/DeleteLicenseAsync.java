/*
 * Asks the server to delete a license from this device and shows the outcome. Run stores the
 * Context, puts the access token, ANDROID_ID, license and maker and model into headers, and POSTs
 * an empty JSON body with this object as callback. The reply arrives through one of the three
 * callback methods, which depend on the Context set in Run. Each of those methods finishes with a
 * "cancel-loading-events" broadcast.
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
import essentials.http.messages.DeleteLicenseResponse;
import essentials.network.Connectivity;

import java.util.HashMap;

import draberex.smartbooks.LicensesActivity;

import org.json.JSONObject;

public class DeleteLicenseAsync implements IHttpCallback {

    private Context context;

    public void Run(Context context, String license){

        this.context = context;

        HashMap<String, String> header = new HashMap<>();
        header.put("accesstoken", "YOUR_ACCESS_TOKEN");
        header.put("identifier", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        header.put("license", license);
        header.put("device", Build.MANUFACTURER + " " + Build.MODEL);

        HttpUtility httpUtility = new HttpUtility(context);
        httpUtility.uri = HttpParams.SERVER_ADDRESS + HttpParams.DELETE_LICENSE;
        httpUtility.method = HttpMethod.POST;
        httpUtility.headerParams = header;
        httpUtility.postParams = new JSONObject();
        httpUtility.callback = this;

        httpUtility.execute();

    }

    @Override
    public void onSuccess(String result) {

        try {

            // Malformed JSON, or a reply without Status or Data, throws here or below and ends in
            // the log only. A null result shows nothing.
            DeleteLicenseResponse response = Global.Gson().fromJson(result, DeleteLicenseResponse.class);

            if(response != null) {

                // Status code 7 is treated like success.
                if(response.Ok() || response.Status.Code == 7) {

                    if(LicensesActivity.Instance() != null) {
                        // Unlike license creation, the message is passed to the open licenses
                        // screen and is toasted only when that screen is absent.
                        LicensesActivity.Instance().UpdateLicenses(response.Data.Licenses, response.Status.Message);
                    } else {
                        Toast.makeText(context, response.Status.Message, Toast.LENGTH_LONG).show();
                    }

                } else {

                    // Any other status code only toasts the server's message; the license list is
                    // left unchanged.
                    Toast.makeText(context, response.Status.Message, Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception ex) {

            Log.e("ErrorLog", ex.getMessage());

        } finally {

            // Runs on every path through onSuccess, including caught exceptions.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));

        }

    }

    @Override
    public void onError(int code, String message) {
        // The incoming code and message are ignored; one fixed text is toasted for every HTTP
        // error.
        Toast.makeText(context,
                "\u10d3\u10d0\u10e4\u10d8\u10e5\u10e1\u10d8\u10e0\u10d3\u10d0 \u10e8\u10d4\u10ea\u10d3\u10dd\u10db\u10d0",
                Toast.LENGTH_LONG).show();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));
    }

    @Override
    public void onConnectivityFail(Connectivity connectivity) {
        // Offline handling is left to Connectivity.OfflineAlert with the stored Context.
        connectivity.OfflineAlert(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));
    }

}
