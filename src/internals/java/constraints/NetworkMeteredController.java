/*
 * Matches work that needs a metered network; isStateMet returns true when the given NetworkState
 * blocks that work, so false means the constraint holds.
 */
package constraints;

import android.os.Build;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.Logger;
import work.NetworkType;

import workconstraints.NetworkState;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean matchesTask(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isStateMet(Object obj) {
        // Below API 26 only connectivity counts: connected gives false, disconnected falls through
        // to true. From API 26, false needs both connected and metered; connected but unmetered
        // gives true.
        NetworkState networkState = (NetworkState) obj;
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            if (networkState.isConnected) {
                return false;
            }
        } else if (!networkState.isConnected || !networkState.isMetered) {
            return true;
        } else {
            return false;
        }
        return true;
    }
}
