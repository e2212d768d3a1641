/*
 * Handles dismissal of the consent form by logging a warning with the form error's code and
 * message. If the owning ConsentManager reports that a form is still available, it shows the form
 * again with the same callback. A form is re-shown whether or not an error was passed.
 */
package appupdate.ui;

import android.util.Log;

import trackers.ConsentManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class ConsentCompletionListener implements ConsentForm.OnConsentFormDismissedListener {

	public final ConsentManager owner;

	public final Function1 callback;

	public ConsentCompletionListener(ConsentManager consentManager, Function1 callback) {
		owner = consentManager;
		this.callback = callback;
	}


	public final void onConsentFormDismissed(FormError formError) {

		// Each check throws if its captured reference is null.
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(callback, "$callback");

		// Logs the error code and message as "code: message"; copyOf keeps both arguments unchanged.
		String format = String.format("%s: %s", Arrays.copyOf(new Object[]{
				formError != null ? Integer.valueOf(formError.getErrorCode()) : null,
				formError != null ? formError.getMessage() : null}, 2));

		Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
		// With a null formError, both format arguments are null, so the warning reads "null:
		// null".
		Log.w("Consent gathering fail", format);
		if (owner.consentInformation.isConsentFormAvailable()) {
			owner.showConsentForm(callback);
		}
	}
}
