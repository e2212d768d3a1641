// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase SDK, not served here): serves the values
// a test puts in `values`; a key nothing has set gives "", as for an app that sets no defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    /** Test hook, not an SDK member: the values the stand-in serves, as if published in the console. */
    public static final Map<String, String> values = new HashMap<>();

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** A finished fetch: the served values are active once its listeners run. */
    public Task<Boolean> fetchAndActivate() {
        // Always true; the SDK gives false when nothing new activated.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
