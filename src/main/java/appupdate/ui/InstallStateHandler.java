/*
 * Listens for Play in-app update install states. When the download completes, it shows a snackbar
 * whose "Install" action is handled by a ClickHandler built with this activity. When the install
 * is cancelled and the remote flag equals "1", it finishes the activity's whole task and exits the
 * process. Any other status does nothing.
 */
package appupdate.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import app.clicks.ClickHandler;

import com.google.android.material.snackbar.Snackbar;

public final class InstallStateHandler implements InstallStateUpdatedListener {

	public final String remoteFlag;

	public final Activity activity;

	public InstallStateHandler(Activity activity, String remoteFlag) {
		this.activity = activity;
		this.remoteFlag = remoteFlag;
	}

	public final void onStateUpdate(InstallState installState) {
		Intrinsics.checkNotNullParameter(activity, "$this_updateAppWithRemoteConfig");
		int statusCode = installState.installStatus();
		if (statusCode == InstallStatus.DOWNLOADED) {
			// LENGTH_INDEFINITE: the bar stays up until the user acts on
			// it.
			Snackbar bar =
					Snackbar.make(
							activity.findViewById(android.R.id.content),
							"New update is ready!",
							Snackbar.LENGTH_INDEFINITE);


			// The ClickHandler receives the activity, and the 24 is passed through as it stands.
			bar.setAction("Install", new ClickHandler(24, activity));
			bar.show();
		}
		// Only CANCELED with the flag exactly "1" closes every activity in the task and ends the
		// process.
		if (statusCode == InstallStatus.CANCELED && Intrinsics.areEqual(remoteFlag, "1")) {
			// finishAffinity closes this activity and the ones below it in the task before the
			// process exits.
			activity.finishAffinity();
			System.exit(0);
			// The throw is reached only if System.exit returns.
			throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
		}
	}
}
