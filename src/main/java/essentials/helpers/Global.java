/*
 * Static helpers: one Gson instance, created once and reused for every reply, and a one-button
 * alert that shows a plain message.
 */
package essentials.helpers;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;

/**
 * Helpers shared by the request classes.
 */
public class Global {

    private static final Gson gson = new Gson();

    // Parses the server's JSON replies
    public static Gson Gson() {
        return gson;
    }

    // Alert with the message and an OK button
    public static void ShowAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
