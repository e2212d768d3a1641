/*
 * Matches work that requires a not-roaming network; isStateMet returns true when the NetworkState
 * blocks it and false when it is satisfied.
 */
package constraints;

import android.os.Build;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.Logger;
import work.NetworkType;

import workconstraints.NetworkState;

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean matchesTask(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isStateMet(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Stays true unless a device below API 24 is connected; only that path reaches the final
        // return.
        boolean z10 = true;
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            if (networkState.isConnected) {
                z10 = false;
            }
        } else if (!networkState.isConnected || !networkState.isNotRoaming) {
            return true;
        } else {
            return false;
        }
        return z10;
    }
}
