/*
 * A JUnit rule. Before each test it starts a BooksServer, points HttpParams.SERVER_ADDRESS at it
 * and sets an ANDROID_ID; after the test it stops the server. The static helpers drive
 * Robolectric's paused main looper. idleUntil runs queued main-thread work in rounds until a
 * condition holds. awaitLoading applies idleUntil to the newest loading dialog, and goOffline
 * removes the active network.
 */
package draberex.smartbooks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import booksserver.BooksServer;
import essentials.helpers.dialogs.DialogLoading;
import essentials.http.base.HttpParams;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Joins the app to the server stand-in on this machine, as the start does, for the time of a test.
 */
final class AppHarness extends ExternalResource {

    BooksServer server;

    // Starts the stand-in, points the app at it, and gives the device the ANDROID_ID a phone has
    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port, which address() reads back.
        server = new BooksServer(0);
        // This field is static, so the value applies to every request in the process until it is
        // overwritten. LicensesActivityTest changes it in the middle of a test.
        HttpParams.SERVER_ADDRESS = server.address();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Override
    protected void after() {
        server.stop();
    }

    // Runs the main looper while the requests' background work goes on, until done holds
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds with a 10 ms sleep each, about ten seconds, then the assertion
        // fails instead of the test hanging.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    // Waits until the loading dialog that a screen showed last is dismissed
    static void awaitLoading() throws InterruptedException {
        Dialog loading = ShadowDialog.getLatestDialog();
        // Fails if another dialog, such as an alert, was shown after the loading dialog.
        assertTrue(loading instanceof DialogLoading);
        idleUntil(() -> !loading.isShowing());
    }

    // The device loses its network
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, code that checks the connection sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
