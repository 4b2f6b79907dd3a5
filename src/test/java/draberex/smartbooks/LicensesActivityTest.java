/*
 * Robolectric tests of the licenses screen against the BooksServer that AppHarness starts. Each
 * test opens the screen and waits for the first request's dialog to close. It then checks the
 * empty label and list, scan-to-add, per-row delete, and the toasts for failures. Expected texts
 * are built by the server from the request's headers, so they also show what the app sent: the
 * device name, the scanned code and the row's license.
 */
package draberex.smartbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;
import essentials.http.base.HttpParams;
import essentials.http.models.LicenseModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicensesActivityTest {

    /**
     * The toast the screen shows when a request fails; it is compared exactly as written.
     */
    private static final String REQUEST_FAILED =
            "\u10d3\u10d0\u10e4\u10d8\u10e5\u10e1\u10d8\u10e0\u10d3\u10d0 \u10e8\u10d4\u10ea\u10d3\u10dd\u10db\u10d0";

    @Rule
    public final AppHarness app = new AppHarness();

    // Opens the screen and waits for its first request to end
    private static LicensesActivity open() throws InterruptedException {
        // setup() starts the screen's first request, and awaitLoading holds until that request's
        // dialog closes.
        LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class).setup().get();
        AppHarness.awaitLoading();
        return activity;
    }

    @Test
    public void listShowsTheServersAnswerAndUpCloses() throws Exception {
        LicensesActivity activity = open();
        assertEquals("Licenses", activity.getSupportActionBar().getTitle());
        TextView empty = activity.findViewById(R.id.lblEmptyLicenses);
        // The server has no licenses for this device and replies with code 7. The screen shows
        // that reply's message in the empty label and hides the list; the device header reads
        // "robolectric robolectric" under Robolectric.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No licenses on robolectric robolectric", empty.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.listLicenses).getVisibility());

        // Fills the list directly with two made-up licenses and an empty second argument, skipping
        // the server.
        activity.UpdateLicenses(licenses("L1", "L2"), "");
        ListView list = activity.findViewById(R.id.listLicenses);
        // Makes the ListView build its rows, which Robolectric does not lay out on its own.
        shadowOf(list).populateItems();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(2, list.getChildCount());
        // Each row puts BookName in lblName and "Expiration date: " plus ExpirationDate in
        // lblDescription. Row 1 holds L2.
        assertEquals("Book L2", ((TextView) list.getChildAt(1).findViewById(R.id.lblName)).getText().toString());
        assertEquals("Expiration date: 2027-L2",
                ((TextView) list.getChildAt(1).findViewById(R.id.lblDescription)).getText().toString());

        // The up item closes the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aListThatArrivesWhileTheScreenIsPausedStillEndsTheLoading() throws Exception {
        List<Runnable> requests = new ArrayList<>();
        // Collects the screen's AsyncTasks instead of running them. The first request is held back
        // until after pause(), then run on the real pool while the screen is paused.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        ActivityController<LicensesActivity> screen = Robolectric.buildActivity(LicensesActivity.class).setup().pause();
        requests.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        AppHarness.awaitLoading();

        // After resuming, the screen shows the reply that arrived while it was paused.
        screen.resume();
        assertEquals("No licenses on robolectric robolectric",
                ((TextView) screen.get().findViewById(R.id.lblEmptyLicenses)).getText().toString());
    }

    @Test
    public void scannedLicenseIsSentAndTheRefusalShownButACancelledScanSendsNothing() throws Exception {
        LicensesActivity activity = open();
        activity.findViewById(R.id.floatButtonNew).performClick();
        // The add button starts the ZXing capture screen for a result under REQUEST_CODE.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);

        // Returns a code as the capture screen would. The server's createlicense route refuses
        // every license and echoes the license header, which gives "License BOOK-42 was refused".
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "BOOK-42"));
        AppHarness.awaitLoading();
        assertEquals("License BOOK-42 was refused", ShadowToast.getTextOfLatestToast());

        // If the number of shown dialogs is unchanged after a cancelled scan, no loading dialog
        // opened, so no request was sent.
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void deleteButtonSendsItsRowsLicense() throws Exception {
        LicensesActivity activity = open();
        activity.UpdateLicenses(licenses("L1", "L2"), "");
        ListView list = activity.findViewById(R.id.listLicenses);
        shadowOf(list).populateItems();

        // Row 1's button sends L2. This device's server list is empty, so the server replies with
        // code 4.
        list.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        AppHarness.awaitLoading();
        assertEquals("License L2 is not on this device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestsShowTheirMessageAndEndTheLoading() throws Exception {
        String address = HttpParams.SERVER_ADDRESS;
        // No server route starts with /missing, so every request gets an HTTP 404 and the screen
        // shows the failure toast.
        HttpParams.SERVER_ADDRESS = address + "/missing";
        open();
        assertEquals(REQUEST_FAILED, ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast, so the next check cannot pass on it.
        ShadowToast.reset();
        HttpParams.SERVER_ADDRESS = address;
        // With the server stopped, the connection fails, and the screen is expected to show the
        // same failure text.
        app.server.stop();
        open();
        assertEquals(REQUEST_FAILED, ShadowToast.getTextOfLatestToast());

        // Without a network, a different text is shown than for a failed request.
        AppHarness.goOffline();
        open();
        assertEquals("ინტერნეტი მიუწვდომელია", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Derives each field from its code so row texts are predictable: L2 gives "Book L2" and
     * "2027-L2".
     */
    private static ArrayList<LicenseModel> licenses(String... codes) {
        ArrayList<LicenseModel> licenses = new ArrayList<>();
        for (String code : codes) {
            LicenseModel license = new LicenseModel();
            license.License = code;
            license.BookName = "Book " + code;
            license.ExpirationDate = "2027-" + code;
            licenses.add(license);
        }
        return licenses;
    }
}
