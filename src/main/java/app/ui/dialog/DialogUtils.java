/*
 * Builds and shows AlertDialogs from plain strings and click listeners. createAlertBuilder adds
 * the buttons, and showAlert builds on it: it sets the title and message, blocks dismissal by
 * outside touch and by the back key, and then shows the dialog, logging any failure instead of
 * throwing.
 */
package app.ui.dialog;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;
import android.view.KeyEvent;

import android.util.Log;

public class DialogUtils {
	public static Builder createAlertBuilder(
			Context context,
			String title,
			String negativeTip,
			OnClickListener negativeLsn,
			String positiveTip,
			OnClickListener positiveLsn
	) {
		final Builder builder = new Builder(context);
		// A button is added only when its text is non-empty and its listener is non-null, so if
		// both tips are empty the builder has no buttons at all.
		if (!TextUtils.isEmpty(positiveTip)) {
			if (positiveLsn != null) {
				builder.setPositiveButton(positiveTip, positiveLsn);
			}
		}
		if (!TextUtils.isEmpty(negativeTip)) {
			if (negativeLsn != null) {
				builder.setNegativeButton(negativeTip, negativeLsn);
			}
		}
		return builder;
	}

	public static Dialog showAlert(
			Context context,
			String title,
			String message,
			String negativeTip,
			OnClickListener negativeLsn,
			String positiveTip,
			OnClickListener positiveLsn
	) {
		Builder builder = createAlertBuilder(context, title, negativeTip, negativeLsn, positiveTip, positiveLsn);
		builder.setTitle(title);
		builder.setMessage(message);
		Dialog dialog = builder.create();
		// Outside touches are ignored here and the back key is consumed below, so closing the
		// dialog is left to its buttons or to code.
		dialog.setCanceledOnTouchOutside(false);
		// Returning true for every back-key event, press and release alike, stops the default
		// cancel, while every other key falls through to normal handling.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consume the back key so the dialog cannot be dismissed with it.
				return keyCode == KeyEvent.KEYCODE_BACK;
			}
		});
		// Any Throwable from show is logged under the tag "mspl" and the dialog is still returned,
		// so callers cannot assume it is on screen.
		try {
			dialog.show();
		} catch (Throwable t) {
			Log.e("mspl", "showDialog ", t);
		}
		return dialog;
	}
}
