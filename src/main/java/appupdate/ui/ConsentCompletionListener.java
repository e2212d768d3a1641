package appupdate.ui;

import android.util.Log;

import trackers.ConstraintTrackers;

import intrinsics.KotlinIntrinsics;

import com.google.android.gms.internal.ads.jw;

import java.util.Arrays;

import functions.Function1;

import consent.ConsentInformation;

public final class ConsentCompletionListener {

	public final ConstraintTrackers owner;

	public final Function1 callback;

	public ConsentCompletionListener(ConstraintTrackers constraintTrackers, Function1 function1) {
		owner = constraintTrackers;
		callback = function1;
	}


	/**
	 * formError may be null; both parts then log as "null", e.g. "null: null".
	 */
	public final void onConsentFailed(jw formError) {

		ConstraintTrackers constraintTrackers  = owner;
		KotlinIntrinsics.checkNotNullParameter(constraintTrackers, "this$0");
		Function1 function1 = callback;
		KotlinIntrinsics.checkNotNullParameter(function1, "$callback");

		// Logs L and M of the error as "L: M"; copyOf keeps both arguments unchanged.
		String format = String.format("%s: %s", Arrays.copyOf(new Object[]{
				formError != null ? Integer.valueOf(formError.L) : null,
				formError != null ? formError.M : null}, 2));

		KotlinIntrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
		Log.w("Consent gathering fail", format);
		// The form is shown again only if one is available; otherwise the failure is just logged
		// and the callback is not run.
		if (((ConsentInformation) constraintTrackers.consentInformation).isConsentFormAvailable()) {
			constraintTrackers.showConsentForm(function1);
		}
	}
}
