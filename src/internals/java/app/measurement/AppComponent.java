package app.measurement;

import app.measurement.i_2;
import app.measurement.j3_2;
import app.measurement.l3_2;
import app.measurement.u0_2;

/**
 * Base component that keeps the j3_2 instance it was created with and gives
 * checked access to some of its parts.
 */
public abstract class AppComponent extends p0.j_2 {
    public final j3_2 service;

    public AppComponent(j3_2 service) {
        // Passes W from the shared instance up to the superclass.
        super(service.W);
        this.service = service;
    }

    public final u0_2 getSettings() {
        u0_2 settings = this.service.L;
        // Each getter checks the part through j3_2.x before returning it, rather than returning
        // the raw field.
        j3_2.x(settings);
        return settings;
    }

    public final l3_2 getRecords() {
        l3_2 records = this.service.R;
        j3_2.x(records);
        return records;
    }

    public final i_2 getSessions() {
        i_2 sessions = this.service.N;
        j3_2.x(sessions);
        return sessions;
    }
}
