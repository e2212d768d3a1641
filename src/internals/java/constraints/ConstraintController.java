/*
 * Keeps the ids of work specs that match one constraint type and reports them to a listener
 * whenever the tracker's state is applied. replaceWorkSpecs filters the given specs with
 * matchesTask, then registers this controller with the shared ConstraintTracker, or unregisters it
 * when nothing matches, and pushes the current state through updateListener. The first controller
 * registered with a tracker makes it read its initial state and start tracking, all under the
 * tracker's lock. Subclasses decide which specs match and, through isStateMet, which states block
 * them.
 */
package constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.WorkSpec;

import trackers.ConstraintTracker;

import work.Logger;

import workconstraints.WorkConstraintsCallback;
import workconstraints.WorkConstraintsTracker;

public abstract class ConstraintController {
    /**
     * Last state taken from the tracker; it stays null until this controller is first registered.
     */
    public Object currentState;
    public ConstraintListener listener;
    public final ConstraintTracker tracker;
    /**
     * Rebuilt from scratch on every replaceWorkSpecs call, so ids of specs no longer passed in are
     * dropped.
     */
    public final ArrayList constrainedIds = new ArrayList();

    public ConstraintController(ConstraintTracker constraintTracker) {
        this.tracker = constraintTracker;
    }

    public final void replaceWorkSpecs(Collection collection) {
        this.constrainedIds.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matchesTask(workSpec)) {
                this.constrainedIds.add(workSpec.id);
            }
        }
        // With no matching ids there is nothing to report, so the controller leaves the tracker's
        // listener set.
        if (this.constrainedIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // Only a newly added controller copies the tracker's state and reports it here;
                // one already registered keeps its stored state.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener triggers the initial state read and starts tracking;
                    // later listeners reuse the state the tracker already holds.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG, String.format("%s: initial state = %s", new Object[]{constraintTracker.getClass().getSimpleName(), constraintTracker.currentState}));
                        constraintTracker.startTracking();
                    }
                    Object state = constraintTracker.currentState;
                    this.currentState = state;
                    updateListener(this.listener, state);
                }
            }
        }
        // Runs on every path, so the listener is refreshed with the stored state; with no ids
        // updateListener does nothing.
        updateListener(this.listener, this.currentState);
    }

    // Reports the tracked ids to the listener as met or not met for the given state.
    public final void updateListener(ConstraintListener constraintListener, Object state) {
        // The listener must be a WorkConstraintsTracker, since both branches cast it. When
        // isStateMet is false for a non-null state, each id is rechecked against all its
        // constraints and only those passing go to onAllConstraintsMet; a null state or a true
        // isStateMet sends every id to onConstraintNotMet. For ids a and b where only a passes,
        // the callback gets [a].
        if (!this.constrainedIds.isEmpty() && constraintListener != null) {
            if (state != null && !isStateMet(state)) {
                WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) constraintListener;
                synchronized (workConstraintsTracker.lock) {
                    ArrayList metIds = new ArrayList();
                    for (String workSpecId : (ArrayList<String>) this.constrainedIds) {
                        if (workConstraintsTracker.areAllConstraintsMet(workSpecId)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", workSpecId));
                            metIds.add(workSpecId);
                        }
                    }
                    WorkConstraintsCallback callback = workConstraintsTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsMet(metIds);
                    }
                }
            } else {
                ((WorkConstraintsTracker) constraintListener).onConstraintNotMet(this.constrainedIds);
            }
        }
    }

    public abstract boolean matchesTask(WorkSpec workSpec);

    public abstract boolean isStateMet(Object state);
}
