package trackers;

import android.app.Activity;
import android.util.Log;

import appupdate.ui.ConsentCompletionListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function1;

/**
 * The app's consent (GDPR) manager on the User Messaging Platform. The callback hears whether
 * ads may be requested once no consent form is left to show.
 */
public final class ConsentManager {

    public final Activity activity;
    public final ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        // This is fetched once per manager; the same object answers every later canRequestAds
        // call.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /** Updates the consent state, then shows the form if one is available. */
    public void gatherConsent(Function1 callback) {
        // These are default parameters, with no debug geography or test devices.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The consent info must be updated before the form's availability and the consent status
        // mean anything.
        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            if (consentInformation.isConsentFormAvailable()) {
                showConsentForm(callback);
            } else {
                // With no form to show, the callback gets the stored answer at once.
                callback.invoke(canRequestAds());
            }
        }, formError -> {
            // A failed update still reaches the callback with the last known canRequestAds, so the
            // caller never waits forever.
            Log.w("Consent gathering fail", formError.getErrorCode() + ": " + formError.getMessage());
            callback.invoke(canRequestAds());
        });
    }

    /** Shows the form while consent is required; its dismissal comes back here through ConsentCompletionListener. */
    public void showConsentForm(Function1 callback) {
        UserMessagingPlatform.loadConsentForm(activity, consentForm -> {
            // The form shows only while the status is REQUIRED; any other status answers at once.
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                ConsentCompletionListener listener = new ConsentCompletionListener(this, callback);
                consentForm.show(activity, listener);
            } else {
                callback.invoke(canRequestAds());
            }
        }, formError -> callback.invoke(canRequestAds()));
    }
}
