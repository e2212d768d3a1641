package appupdate.ui;

import android.app.Activity;
import android.content.IntentSender;

import units.Unit;

import intrinsics.KotlinIntrinsics;

import functions.Function1;

import lambdas.Lambda;

import update.AppUpdateInfo;
import update.AppUpdateManager;

public final class StartUpdateAction extends Lambda implements Function1 {

	public final String value;

	public final listeners.InstallStateUpdatedListener listener;

	public final AppUpdateManager manager;

	public final Activity activity;

	public StartUpdateAction(String s, AppUpdateManager appUpdateManager, Activity activity,
	                         InstallStateHandler installStateHandler) {
		// Arity 1: invoke takes the update info as its single argument.
		super(1);
		this.value = s;
		this.manager = appUpdateManager;
		this.activity = activity;

		this.listener = installStateHandler;
	}

	@Override
	public final Object invoke(Object obj) {
		AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
		// Only status 2 starts a flow: "0" uses type 0, "1" type 1; any other value starts
		// nothing.
		if (appUpdateInfo.installStatus == 2) {
			try {
				if (KotlinIntrinsics.areEqual(value, "0")) {
					AppUpdateManager appUpdateManager = manager;
					Activity activity = this.activity;
					// Throws if manager is null, before any flow starts.
					appUpdateManager.getClass();

					AppUpdateManager.startUpdateFlow(appUpdateInfo, 0, activity);
				} else if (KotlinIntrinsics.areEqual(value, "1")
						&& manager != null) {

					AppUpdateManager.startUpdateFlow(
							appUpdateInfo,
							1,
							activity);
				}

			} catch (IntentSender.SendIntentException e) {
				// A failed launch is only printed; the listener is still removed below.
				e.printStackTrace();
			}
		}


		AppUpdateManager manager = this.manager;
		listeners.InstallStateUpdatedListener listener = this.listener;
		// Unregistering happens on every call, whether or not a flow was started.
		synchronized (manager) {
			manager.listenerRegistry.unregisterListener(listener);
		}
		return Unit.INSTANCE;
	}
}
