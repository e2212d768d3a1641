/*
 * Serves several constraint kinds from one class, picked by an integer type fixed at construction.
 * The type selects both the shared tracker, taken from the ConstraintTrackers instance for the
 * context, and the spec field that matchesTask reads; isStateMet then returns true when the
 * tracker's state blocks matching work. Battery and roaming states arrive as Booleans and are
 * negated, network states as NetworkState values.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.ConstraintTrackers;
import trackers.NetworkRoamingTracker;
import trackers.NetworkStateTracker;

import work.NetworkType;

import workconstraints.NetworkState;

public final class TrackedConstraintController extends ConstraintController {
    /**
     * Type 0 is battery not low, 1 charging, 2 any connected network, 3 unmetered; any other value
     * reads requiresNotRoaming.
     */
    public final int type;

    public TrackedConstraintController(Context context, TaskExecutor taskExecutor, int i10) {
        // Tracker by type: 1 battery charging, 2 or 3 network state, 4 network roaming, and 0 or
        // any other value battery not low.
        super(i10 == 1 ? (BatteryChargingTracker) ConstraintTrackers.getInstance(context, taskExecutor).batteryChargingTracker : (i10 == 2 || i10 == 3) ? (NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker : i10 == 4 ? (NetworkRoamingTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkRoamingTracker : (BatteryNotLowTracker) ConstraintTrackers.getInstance(context, taskExecutor).batteryNotLowTracker);
        this.type = i10;
    }

    @Override
    public final boolean matchesTask(WorkSpec workSpec) {
        switch (this.type) {
            case 0:
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                return workSpec.constraints.requiresCharging;
            case 2:
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                // Temporarily unmetered work also counts here, but only on API 30 and up.
                return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
            default:
                return workSpec.constraints.requiresNotRoaming;
        }
    }

    @Override
    public final boolean isStateMet(Object state) {
        switch (this.type) {
            case 0:
                return invert((Boolean) state);
            case 1:
                return invert((Boolean) state);
            case 2:
                return isNetworkConstraintMet((NetworkState) state);
            case 3:
                return isNetworkConstraintMet((NetworkState) state);
            default:
                return invert((Boolean) state);
        }
    }

    /**
     * Every branch negates, so a tracked true gives false (not blocked); a null Boolean throws on
     * unboxing.
     */
    public final boolean invert(Boolean bool) {
        switch (this.type) {
            case 0:
                return !bool.booleanValue();
            case 1:
                return !bool.booleanValue();
            default:
                return !bool.booleanValue();
        }
    }

    public final boolean isNetworkConstraintMet(NetworkState networkState) {
        switch (this.type) {
            case 2:
                // On API 26 and up the network must be connected and validated to give false;
                // below it, being connected is enough. Connected but unvalidated on API 26 gives
                // true.
                return Build.VERSION.SDK_INT >= 26 ? (networkState.isConnected && networkState.isValidated) ? false : true : !networkState.isConnected;
            default:
                // False only on a connected, unmetered network; a metered connection or no
                // connection gives true.
                return (networkState.isConnected && !networkState.isMetered) ? false : true;
        }
    }
}
