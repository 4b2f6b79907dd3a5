/*
 * Checks network reachability on AsyncTask's background thread and reports the outcome within the
 * app through local broadcasts. doInBackground builds a Connectivity and has IsConnected fill it
 * in. onPostExecute then publishes IsGlobalAvailable on "connectivity-events" and afterwards sends
 * "cancel-loading-events".
 */
package essentials.http;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import essentials.network.Connectivity;

public class CheckConnectivityAsync extends AsyncTask<Void, Void, Connectivity> {

    private Context context;

    public CheckConnectivityAsync(Context context){
        this.context = context;
    }

    @Override
    protected Connectivity doInBackground(Void... voids) {
        Connectivity connectivity = new Connectivity();
        // The return value is not kept; onPostExecute reads the state from the object's
        // IsGlobalAvailable field instead.
        connectivity.IsConnected(context);
        return connectivity;
    }

    @Override
    protected void onPostExecute(Connectivity connectivity) {
        super.onPostExecute(connectivity);

        try {

            boolean isOnline = false;
            // A null result counts as offline, so receivers always get a boolean extra.
            if(connectivity != null) isOnline = connectivity.IsGlobalAvailable;

            Intent intent = new Intent("connectivity-events");
            intent.putExtra("IsGlobalAvailable", isOnline);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        } catch (Exception ex) {
            Log.e("NetworkError", ex.getMessage());
        } finally {
            // Sent in finally so the cancel event goes out on every run, even when the first
            // broadcast throws.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cancel-loading-events"));
        }

    }
}
