/*
 * Function1 called with an AppUpdateInfo. When an update is available, it starts a Play update
 * flow whose type depends on the string value. If no flow starts, because there is no update, the
 * value is unrecognised or the launch failed, it unregisters the install-state listener from the
 * manager. It returns Unit in every case.
 */
package appupdate.ui;

import android.app.Activity;
import android.content.IntentSender;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class StartUpdateAction extends Lambda implements Function1 {

	public final String value;

	public final InstallStateUpdatedListener listener;

	public final AppUpdateManager manager;

	public final Activity activity;

	/** Request code of the update flow; nothing reads its result. */
	static final int UPDATE_REQUEST_CODE = 500;

	public StartUpdateAction(String value, AppUpdateManager appUpdateManager, Activity activity,
	                         InstallStateHandler installStateHandler) {
		// Arity 1 matches the single argument of Function1.
		super(1);
		this.value = value;
		this.manager = appUpdateManager;
		this.activity = activity;

		this.listener = installStateHandler;
	}

	@Override
	public final Object invoke(Object obj) {
		// The cast throws ClassCastException if the argument is anything other than an
		// AppUpdateInfo.
		AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
		// Only UPDATE_AVAILABLE starts a flow: "0" FLEXIBLE, "1" IMMEDIATE; any other value starts
		// nothing.
		if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
			try {
				// For example, value "0" with an update available starts a FLEXIBLE flow with
				// request code 500 and returns, so the listener stays registered. Value "2" starts
				// nothing and falls through to unregister.
				if (Intrinsics.areEqual(value, "0")) {
					// getClass() throws NullPointerException when the manager is null, before any
					// flow is started.
					manager.getClass();

					manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
					return Unit.INSTANCE;
				} else if (Intrinsics.areEqual(value, "1")
						&& manager != null) {

					manager.startUpdateFlowForResult(
							appUpdateInfo,
							AppUpdateType.IMMEDIATE,
							activity, UPDATE_REQUEST_CODE);
					return Unit.INSTANCE;
				}

			} catch (IntentSender.SendIntentException e) {
				// A failed launch is only printed, and control then falls through to unregister
				// the listener.
				e.printStackTrace();
			}
		}


		// Reached only when no flow was started: a started flow keeps the listener for DOWNLOADED / CANCELED.
		synchronized (manager) {
			// Unregisters while holding the manager object's own lock.
			manager.unregisterListener(listener);
		}
		return Unit.INSTANCE;
	}
}
