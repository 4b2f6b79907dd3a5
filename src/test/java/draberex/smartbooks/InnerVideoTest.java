/*
 * Robolectric tests of the video screen. Each opens the screen directly from an intent with
 * videotype and link extras, and reads the loaded URL from the WebView's shadow. One test covers
 * which URL each type loads. The other walks the back key through full-screen video, web history
 * and finishing the screen.
 */
package draberex.smartbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerVideoTest {

    private static InnerVideo open(String type, String link) {
        Intent intent = new Intent().putExtra("videotype", type).putExtra("link", link);
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(InnerVideo.class, intent).setup().get();
    }

    private static String loaded(InnerVideo activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void loadsThePlayerPageOrTheWebLinkByType() {
        assertEquals("https://books-server.example/iOS/index.php?link=https%3A%2F%2Fv.example%2Fa%20b",
                loaded(open("V", "https://v.example/a b")));
        // Type S loads the link unchanged, even with an uppercase HTTP scheme. An ftp link, or an
        // unknown type such as X, is expected to leave "" as the last URL.
        assertEquals("HTTP://site.example/x", loaded(open("S", "HTTP://site.example/x")));
        assertEquals("", loaded(open("S", "ftp://site.example/x")));
        assertEquals("", loaded(open("X", "https://site.example/x")));
    }

    @Test
    public void fullScreenVideoShowsAndBackLeavesItFirst() {
        InnerVideo activity = open("V", "v1");
        WebView webView = activity.findViewById(R.id.webView);
        View container = activity.findViewById(R.id.customViewContainer);
        // A one-element array, so the lambda can set the flag even though it only captures
        // effectively final locals.
        boolean[] hidden = new boolean[1];
        View video = new View(activity);

        // Calls the chrome client the screen installed, as the WebView does when a video goes full
        // screen. The callback records when the screen asks the video to leave full screen.
        shadowOf(webView).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(activity.inCustomView());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());

        // The first back press only leaves full screen: it runs the callback, shows the WebView
        // again and hides the container.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back(KeyEvent.ACTION_DOWN)));
        assertTrue(hidden[0]);
        assertFalse(activity.inCustomView());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, container.getVisibility());

        // With history, back moves one page back instead of closing the screen.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back(KeyEvent.ACTION_DOWN)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        // With no history and no full-screen video, back goes through the normal down and up key
        // path, which finishes the screen.
        activity.dispatchKeyEvent(back(KeyEvent.ACTION_DOWN));
        activity.dispatchKeyEvent(back(KeyEvent.ACTION_UP));
        assertTrue(activity.isFinishing());
    }

    private static KeyEvent back(int action) {
        return new KeyEvent(action, KeyEvent.KEYCODE_BACK);
    }
}
