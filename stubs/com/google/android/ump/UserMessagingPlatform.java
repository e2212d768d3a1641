// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform SDK, not served here).
// By default consent is not required: status NOT_REQUIRED, no form available, ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    /** Test hook, not an SDK member: true makes consent REQUIRED, with a form, until dismissConsentForm(). */
    public static boolean consentRequired;

    /** Test hook, not an SDK member: true once the user has consented; a test clears it for a new user. */
    public static boolean consentObtained;
    private static ConsentForm.OnConsentFormDismissedListener formOnScreen;

    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // onFailure is never called and params are ignored here, unlike the SDK, which can
            // report a failed update.
            post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return getConsentStatus() != ConsentStatus.REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return consentRequired;
        }

        @Override
        public int getConsentStatus() {
            if (!consentRequired) {
                return ConsentStatus.NOT_REQUIRED;
            }
            return consentObtained ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
        }
    };

    /**
     * Shows nothing here; the listener waits for dismissConsentForm().
     */
    private static final ConsentForm FORM = (activity, listener) -> formOnScreen = listener;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (consentRequired) {
            post(() -> onSuccess.onConsentFormLoadSuccess(FORM));
        } else {
            post(() -> onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built.")));
        }
    }

    /** Test hook, not an SDK member: the user closes the form on screen, giving consent. */
    public static void dismissConsentForm() {
        dismissConsentForm(true);
    }

    /** Test hook, not an SDK member: the user closes the form on screen, with or without consent. */
    public static void dismissConsentForm(boolean consent) {
        ConsentForm.OnConsentFormDismissedListener listener = formOnScreen;
        formOnScreen = null;
        consentObtained |= consent;
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
