/*
 * Robolectric tests of the launcher screen with AppHarness's server. They cover the startup
 * connectivity check, the video broadcast, the scan-to-lookup path and the licenses button.
 * start() builds the screen and waits until the dialog shown in onCreate closes.
 */
package draberex.smartbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final AppHarness app = new AppHarness();

    private static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.awaitLoading();
        return activity;
    }

    @Test
    public void startChecksConnectivityAndTellsWhenOffline() throws Exception {
        start();
        // When online, starting the screen shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());

        AppHarness.goOffline();
        start();
        // When offline, the offline text is expected as a toast.
        assertEquals("ინტერნეტი მიუწვდომელია", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoOpensThePlayerAndAScannedBookIsLookedUp() throws Exception {
        MainActivity activity = start();
        // Sending video-events directly skips the server. LocalBroadcastManager posts delivery to
        // the main looper, so idle() is needed before anything is checked.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("video-events").putExtra("url", "https://v.example/7"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(InnerVideo.class.getName(), player.getComponent().getClassName());
        // The receiver passes the url as link, with type V.
        assertEquals("V", player.getStringExtra("videotype"));
        assertEquals("https://v.example/7", player.getStringExtra("link"));

        activity.findViewById(R.id.btnScan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);

        // The scanned QR-7 goes to the video lookup. The server replies with code 5 and no Data,
        // and the screen shows that reply's message in an alert rather than opening the player.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "QR-7"));
        AppHarness.awaitLoading();
        assertEquals("Book QR-7 has no license on this device",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void licensesButtonOpensTheLicensesScreen() throws Exception {
        MainActivity activity = start();
        // The shadow records startActivity at once, so there is nothing to wait for.
        activity.findViewById(R.id.btnLicenses).performClick();
        assertEquals(LicensesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
