/*
 * Resolves a scanned code to a video URL through the server. Run stores the Context and sends a
 * GET whose headers carry the code as "qrcode" next to the access token, ANDROID_ID and device
 * name. On success the URL goes out as a local "video-events" broadcast rather than being
 * returned. Status 5 raises an alert, and any other failure a toast. Each callback, all of which
 * use the Context from Run, ends with "cancel-loading-events".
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
import essentials.http.messages.GetVideoUrlResponse;
import essentials.network.Connectivity;

import java.util.HashMap;

public class GetVideoUrlAsync implements IHttpCallback {

    private Context context;

    public void Run(Context context, String code){
        this.context = context;

        HashMap<String, String> header = new HashMap<>();
        header.put("accesstoken", "YOUR_ACCESS_TOKEN");
        header.put("identifier", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        header.put("qrcode", code);
        header.put("device", Build.MANUFACTURER + " " + Build.MODEL);

        HttpUtility httpUtility = new HttpUtility(context);
        httpUtility.uri = HttpParams.SERVER_ADDRESS + HttpParams.GET_VIDEO_URL;
        httpUtility.method = HttpMethod.GET;
        httpUtility.headerParams = header;
        // The query map is empty; the code travels only in the "qrcode" header.
        httpUtility.getParams = new HashMap<>();
        httpUtility.callback = this;

        httpUtility.execute();
    }

    @Override
    public void onSuccess(String result) {

        try {

            // A parse failure, or a missing Status or Data field, throws into the catch and is
            // only logged. A null result does nothing.
            GetVideoUrlResponse response = Global.Gson().fromJson(result, GetVideoUrlResponse.class);

            if(response != null) {

                if(response.Ok()) {

                    // Receivers of "video-events" read the link from the "url" extra, which is
                    // null if the server's Data has no Url.
                    Intent intent = new Intent("video-events");
                    intent.putExtra("url", response.Data.Url);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                } else if(response.Status.Code == 5) {

                    // Status code 5 gets an alert via Global.ShowAlert instead of a toast.
                    Global.ShowAlert(context, response.Status.Message);

                } else {

                    Toast.makeText(context, response.Status.Message, Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception ex) {

            Log.e("ErrorLog", ex.getMessage());

        } finally {

            // In finally, so the cancel broadcast follows the video event, the alert, the toast or
            // a caught exception.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));

        }

    }

    @Override
    public void onError(int code, String message) {
        // The incoming code and message are dropped in favour of one fixed toast text.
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
