/*
 * Spinner dialog that shows a loading message and displays itself as soon as it is constructed.
 */
package com.renvanix.touchy.dashboard.progress;

import android.app.ProgressDialog;
import android.content.Context;

import com.renvanix.lite.touchy.R;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setIndeterminate(true);
        setMessage(context.getString(R.string.loading));
        // Not cancelable, so the back key won't dismiss it; whoever creates it must call dismiss.
        setCancelable(false);
        // Because show is called inside the constructor, creating the dialog is enough to display
        // it.
        show();
    }
}
