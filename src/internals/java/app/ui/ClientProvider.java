/*
 * Keeps one RequestClient per process, built on the first getClient call and returned on every
 * later one.
 */
package app.ui;

import android.content.Context;

import client.RequestClient;

public final class ClientProvider {
    public static final ClientProvider instance = new ClientProvider();
    public RequestClient reqCli;

    public ClientProvider() {
        reqCli = null;
    }

    public static RequestClient getClient(Context ctx) {
        synchronized (instance) {
            if (instance.reqCli == null) {
                // Falls back to the given context when it has no application context.
                Context applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
                instance.reqCli = new RequestClient(applicationContext);
            }
            return instance.reqCli;
        }
    }
}
