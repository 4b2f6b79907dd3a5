/*
 * A ProgressDialog whose message is fixed when it is built; callers show it, then cancel or
 * dismiss it.
 */
package essentials.helpers.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a message, shown while a request runs.
 */
public class DialogLoading extends ProgressDialog {

    public DialogLoading(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
