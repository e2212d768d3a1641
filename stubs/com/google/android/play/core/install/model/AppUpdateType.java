// Stand-in for com.google.android.play.core.install.model.AppUpdateType (Play in-app update, not served here).
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
