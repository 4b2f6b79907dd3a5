/*
 * Records whether the device has an active network. Callers call IsConnected and then read
 * IsGlobalAvailable. IsGlobalAvailable starts false, so OfflineAlert shows its long toast if it
 * runs before IsConnected or after a failed check.
 */
package essentials.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import essentials.http.base.HttpParams;

/**
 * Manager for check internet connectivity
 *
 */
public class Connectivity {

    // ServerAdress
    public String ServerAddress = HttpParams.SERVER_ADDRESS;

    // Global connection
    public boolean IsGlobalAvailable = false;

    // Whether service is available
    public boolean IsServiceAvailable = false;

    // Whether validate server address
    public boolean CheckAddress = true;

    public void IsConnected(Context context) {
        this.IsGlobalAvailable = CheckGlobal(context);
    }

    public void OfflineAlert(Context context) {

        if (!this.IsGlobalAvailable) {
            Toast.makeText(context, "ინტერნეტი მიუწვდომელია", Toast.LENGTH_LONG).show();
        }
    }

    private boolean CheckGlobal(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Only tests that some network is active, not that the server answers;
                // getActiveNetworkInfo gives null when no network is active.
                return (connectivityManager.getActiveNetworkInfo() != null);
            }
        } catch (Exception ex) {
            Log.e("NetworkingException", ex.getMessage());
        }
        // Reached when the manager is null or the lookup threw, so both cases count as offline.
        return false;
    }
}
