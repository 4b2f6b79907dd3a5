package draberex.smartbooks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import booksserver.BooksServer;
import essentials.http.base.HttpParams;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Joins the app to the server stand-in on this machine, as the start does.
 */
final class AppHarness {

    // Starts the stand-in, points the app at it, and gives the device the ANDROID_ID a phone has
    static BooksServer startServer() throws IOException {
        BooksServer server = new BooksServer(0);
        HttpParams.SERVER_ADDRESS = server.address();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        return server;
    }

    // Runs the main looper while the requests' background work goes on, until done holds
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
