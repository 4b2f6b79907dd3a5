package draberex.smartbooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test: mvn -B test -Dtest=RunApp. Starts the server stand-in, launches the
 * launcher screen under Robolectric and prints what it shows once the connectivity check has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Rule
    public final AppHarness app = new AppHarness();

    @Test
    public void start() throws Exception {
        // setup() runs onCreate, which shows the loading dialog and starts the connectivity check.
        // awaitLoading returns once that dialog closes.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.awaitLoading();

        System.out.println("Screen: " + activity.getTitle());
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.btnScan)).getText());
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.btnLicenses)).getText());
        // A toast is printed only if one was shown, such as the offline text.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The loading dialog is closed by this point, so a dialog that is still showing is cast
        // and read as an alert; if nothing is showing, nothing is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getMessage());
        }
    }
}
