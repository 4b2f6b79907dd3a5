/*
 * Shows the user's book licenses in a list and adds or removes licenses through asynchronous
 * requests. onCreate shows a loading dialog and starts GetLicensesAsync. The floating button
 * starts a barcode scan, whose result in onActivityResult starts CreateLicenseAsync, and
 * DeleteLicense starts DeleteLicenseAsync. Each request gets the static instance. UpdateLicenses
 * rebuilds the list from a license array, and a local broadcast on "cancel-loading-events" cancels
 * the dialog held in the loading field.
 */
package draberex.smartbooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.clans.fab.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import essentials.adapters.LicensesAdapter;
import essentials.helpers.dialogs.DialogLoading;
import essentials.http.CreateLicenseAsync;
import essentials.http.DeleteLicenseAsync;
import essentials.http.GetLicensesAsync;
import essentials.http.models.LicenseModel;

import java.util.ArrayList;

public class LicensesActivity extends AppCompatActivity {


    /**
     * Static handle to the latest instance. It is set in onCreate and cleared when that instance is
     * destroyed.
     */
    private static LicensesActivity instance;
    /**
     * Gives null before the first onCreate and after the latest instance is destroyed, so callers
     * must check it.
     */
    public static LicensesActivity Instance()
    {
        return instance;
    }


    private LicensesAdapter licensesAdapter;
    private ListView listLicenses;
    private TextView lblEmptyLicenses;

    private FloatingActionButton floatingActionButton;

    private DialogLoading loading;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Licenses");

        // Assigned before the dialog and the first request, which both read the static field
        // rather than this.
        LicensesActivity.instance = this;
        this.listLicenses = findViewById(R.id.listLicenses);
        this.lblEmptyLicenses = findViewById(R.id.lblEmptyLicenses);

        this.floatingActionButton = findViewById(R.id.floatButtonNew);

        // The dialog stays up until a cancel-loading broadcast arrives. The receiver is registered
        // until the screen is destroyed, so a cancel sent while paused still arrives.
        LocalBroadcastManager.getInstance(this).registerReceiver(cancelLoadingReceiver, new IntentFilter("cancel-loading-events"));
        this.loading = new DialogLoading(LicensesActivity.instance, "Loading");
        loading.show();

        // Starts the first load; in this class only the cancel broadcast dismisses the dialog
        // shown just above.
        new GetLicensesAsync().Run(LicensesActivity.instance);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scans any barcode format with camera 0, with no beep and no saved image; the
                // result comes back through onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(LicensesActivity.this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt("Scan");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelLoadingReceiver);
        // Cleared only while it still points here, so destroying an older instance after a newer
        // one's onCreate keeps the newer handle.
        if (LicensesActivity.instance == this) {
            LicensesActivity.instance = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every menu item, the up arrow included, finishes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null result means the request code was not the scan's, and that case goes to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result != null) {
            // Null or empty contents count as a cancelled scan, and no request is sent.
            if(result.getContents() == null || result.getContents().equals("")) {
                Log.e("Scan*******", "Cancelled scan");
            } else {
                Log.e("Scan", "Scanned");
                // The field now holds the new dialog, and the cancel receiver acts only on the
                // dialog in the field.
                loading =  new DialogLoading(LicensesActivity.instance, "Loading");
                loading.show();
                new CreateLicenseAsync().Run(LicensesActivity.instance, result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void UpdateLicenses(ArrayList<LicenseModel> licenses, String emptyMessage)
    {
        // A new adapter over the given list is built on each call; licenses must be non-null
        // because its size is read next.
        this.licensesAdapter = new LicensesAdapter(LicensesActivity.instance, R.layout.custom_layout_descriptive_button, licenses);
        this.listLicenses.setAdapter(licensesAdapter);

        // An empty list hides the ListView and shows emptyMessage in its place.
        if (licenses.size() > 0)
        {
            this.listLicenses.setVisibility(View.VISIBLE);
            this.lblEmptyLicenses.setVisibility(View.GONE);
        }
        else
        {
            this.listLicenses.setVisibility(View.GONE);
            this.lblEmptyLicenses.setVisibility(View.VISIBLE);
            this.lblEmptyLicenses.setText(emptyMessage);
        }
    }

    /**
     * The code is passed unchanged to the delete request, behind its own loading dialog.
     */
    public void DeleteLicense(String licenseCode)
    {
        this.loading = new DialogLoading(instance, "Loading");
        loading.show();

        new DeleteLicenseAsync().Run(LicensesActivity.instance, licenseCode);
    }


    private BroadcastReceiver cancelLoadingReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context poContext, Intent poIntent)
        {
            // Cancels only a dialog that exists and is showing, so repeated broadcasts do nothing.
            if (loading != null && loading.isShowing())
            {
                loading.cancel();
            }
        }
    };

}
