/*
 * Runs the launcher screen by passing work out to background requests and taking their answers
 * back through local broadcasts. onCreate shows a loading dialog and starts a connectivity check.
 * The scan button opens the ZXing scanner, whose result arrives in onActivityResult; a non-empty
 * code shows a new loading dialog and starts a video lookup. The receiver handles the three
 * broadcast actions: it cancels the current dialog, warns when offline, or opens InnerVideo. The
 * loading field is shared: onCreate and each scan replace it, and the receiver cancels whatever it
 * points to at that moment.
 */
package draberex.smartbooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import essentials.helpers.dialogs.DialogLoading;
import essentials.http.CheckConnectivityAsync;
import essentials.http.GetVideoUrlAsync;
import essentials.network.Connectivity;

/**
 * Launcher screen: checks connectivity, scans a book's QR code to play its video, and opens the
 * licenses screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The dialog currently shown, if any. A cancel-loading-events broadcast cancels this instance,
     * so a later scan that replaces it also changes which dialog gets cancelled.
     */
    private DialogLoading loading;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Registered until the screen is destroyed, so replies that end while it is paused arrive
        IntentFilter filter = new IntentFilter("cancel-loading-events");
        // One receiver handles all three actions. onReceive tells them apart by name and treats
        // any action that is neither cancel nor connectivity as a video reply.
        filter.addAction("connectivity-events");
        filter.addAction("video-events");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        this.loading = new DialogLoading(this, "Loading");
        // Within this class, only the receiver's cancel-loading-events branch dismisses this
        // dialog.
        loading.show();

        // The receiver expects the result as a connectivity-events broadcast carrying an
        // IsGlobalAvailable extra.
        new CheckConnectivityAsync(this).execute();

        findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the capture screen for a result under IntentIntegrator.REQUEST_CODE,
                // accepting any barcode format. It uses camera 0, with no beep and no saved
                // barcode image.
                new IntentIntegrator(MainActivity.this)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setPrompt("Scan")
                        .setCameraId(0)
                        .setBeepEnabled(false)
                        .setBarcodeImageEnabled(false)
                        .initiateScan();
            }
        });

        findViewById(R.id.btnLicenses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, LicensesActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, the LocalBroadcastManager singleton
        // would keep a reference to the receiver, and through it to this destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null when requestCode is not the integrator's, so any other result falls through
        // to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result != null) {
            // A cancelled scan has null contents, and an empty code is treated the same way. The
            // scan is only logged: no dialog is shown and no request is sent.
            if(result.getContents() == null || result.getContents().equals("")) {
                Log.e("Scan", "Cancelled scan");
            } else {
                loading = new DialogLoading(this, "Loading");
                loading.show();
                new GetVideoUrlAsync().Run(this, result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Created by the field initializer, which runs before onCreate, so the receiver is never null
     * when it is registered.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context poContext, Intent poIntent)
        {
            // The action is never null here, because the filter only lets the three named actions
            // through.
            if (poIntent.getAction().equals("cancel-loading-events"))
            {
                if (loading != null && loading.isShowing())
                {
                    loading.cancel();
                }
            }
            else if (poIntent.getAction().equals("connectivity-events"))
            {
                // If the extra is missing, the default false treats the device as offline.
                if (!poIntent.getBooleanExtra("IsGlobalAvailable", false))
                {
                    // A new Connectivity is offline, so it shows its offline message
                    new Connectivity().OfflineAlert(MainActivity.this);
                }
            }
            else
            {
                Intent video = new Intent(MainActivity.this, InnerVideo.class);
                video.putExtra("videotype", "V");
                video.putExtra("link", poIntent.getStringExtra("url"));
                startActivity(video);
            }
        }
    };

}
