/*
 * Runs one of three background jobs, picked by the mode its constructor sets. Mode 0 fetches a URL
 * over HTTP and posts a b2.d_2 to the owner's n() with the response code, any IOException, the
 * body and the headers. Mode 1 passes an AtomicReference and two strings to an n0_2 task handed to
 * the k2 client. Other modes ask a b0_2 for conditional properties and give the receiver a list
 * from a finally block. The shared fields hold different types per mode, so each branch casts them
 * back to what its constructor stored.
 */
package app.measurement;

import android.os.RemoteException;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.b0_2;
import app.measurement.c1_2;
import app.measurement.d1_2;
import app.measurement.d2_2;
import app.measurement.k2;
import app.measurement.n0_2;
import app.measurement.o3_2;
import app.measurement.r3_2;
import app.measurement.s1_2;
import app.measurement.x0_2;

public final class BackgroundTask implements Runnable {
    /**
     * Set to 0 by the URL constructor, 1 by the AtomicReference one and 2 by the k2 one; run
     * treats any value other than 0 or 1 like 2.
     */
    public final int mode;
    public final p0.j_2 owner;
    /**
     * Holds the URL in mode 0, the AtomicReference in mode 1 and the key string in mode 2.
     */
    public final Serializable payload;
    /**
     * Holds the d1_2 listener in mode 0, the first string in mode 1 and the r3_2 info in mode 2.
     */
    public final Object argument;
    public final String name;
    /**
     * Holds the second string in mode 1 and the v0_2 receiver in mode 2, and is null in mode 0.
     */
    public final Object extra;

    public BackgroundTask(s1_2 owner, AtomicReference reference, String argument, String extra) {
        this.mode = 1;
        this.payload = reference;
        this.name = null;
        this.argument = argument;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            int i = mode;
            Object extraValue = extra;
            Object argumentValue = argument;
            p0.j_2 component = owner;
            Serializable serializable = payload;
            switch (i) {
                case 0:
                    {
                        // Performs the HTTP request and hands the outcome to the owner's scheduler.
                        x0_2 service = ((c1_2) ((d2_2) component).M).U;
                        c1_2.f(service);
                        service.G();
                        int responseCode = 0;
                        HttpURLConnection connection = null;
                        Map<String, List<String>> headers = null;
                        byte[] body;
                        try {
                            URL url = (URL) serializable;
                            synchronized (com.google.android.gms.internal.measurement.q0_2.class) {
                            }
                            // A connection that is not HTTP becomes an IOException, so it is
                            // reported like a network failure, with response code 0 and null
                            // headers.
                            URLConnection openConnection = url.openConnection();
                            if (!(openConnection instanceof HttpURLConnection)) {
                                throw new IOException("Failed to obtain HTTP connection");
                            }
                            HttpURLConnection prepared = (HttpURLConnection) openConnection;
                            prepared.setDefaultUseCaches(false);
                            // The timeouts are in milliseconds, 60 s to connect and 61 s per read.
                            // Redirects are not followed, so a 3xx response is reported with its
                            // own code.
                            prepared.setConnectTimeout(60000);
                            prepared.setReadTimeout(61000);
                            prepared.setInstanceFollowRedirects(false);
                            prepared.setDoInput(true);
                            connection = prepared;
                            // The code and headers are read before the body, so an IOException
                            // while d2_2.y reads the body is still reported with both.
                            responseCode = connection.getResponseCode();
                            headers = connection.getHeaderFields();
                            body = d2_2.y(connection);
                        } catch (IOException e) {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            ((d2_2) owner).n().D(new b2.d_2(this, responseCode, e, null, headers));
                            return;
                        } catch (Throwable th) {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            ((d2_2) owner).n().D(new b2.d_2(this, responseCode, null, null, headers));
                            throw th;
                        }
                        connection.disconnect();
                        ((d2_2) owner).n().D(new b2.d_2(this, responseCode, null, body, headers));
                        return;
                    }
                case 1:
                    {
                        // Hands the reference and both arguments to a task run by the service client.
                        k2 client = ((c1_2) ((s1_2) component).M).q();
                        AtomicReference atomicReference = (AtomicReference) serializable;
                        String firstArgument = (String) argumentValue;
                        String secondArgument = (String) extraValue;
                        client.u();
                        client.B();
                        client.E(new n0_2(client, atomicReference, firstArgument, secondArgument, client.Q(false)));
                        return;
                    }
                default:
                    {
                        String taskName = this.name;
                        ArrayList results = new ArrayList();
                        // results starts empty, so the finally block always gives the receiver a
                        // non-null list, which is empty when there is no service or a
                        // RemoteException occurs.
                        try {
                            b0_2 service = ((k2) component).P;
                            // With no b0_2, no remote call is made and only the task name and key
                            // are logged.
                            if (service == null) {
                                ((k2) component).h().R.b(taskName, (String) serializable, "Failed to get conditional properties; not connected to service");
                            } else {
                                b0_2 connected = service;
                                r3_2 info = (r3_2) argumentValue;
                                u7.n_2.q(info);
                                // P on the component runs only after J1 has returned and o3_2.p0
                                // has turned its result into a list.
                                ArrayList fetched = o3_2.p0(connected.J1(taskName, (String) serializable, info));
                                results = fetched;
                                ((k2) component).P();
                            }
                        } catch (RemoteException e) {
                            ((k2) component).h().R.e("Failed to get conditional properties; remote exception", taskName, (String) serializable, e);
                        } finally {
                            ((k2) component).t().R((com.google.android.gms.internal.measurement.v0_2) extraValue, results);
                        }
                        return;
                    }
            }
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * The URL goes into payload and the listener into argument, and extra stays null.
     */
    public BackgroundTask(d2_2 owner, String name, URL url, d1_2 listener) {
        mode = 0;
        this.owner = owner;
        u7.n_2.m(name);
        this.payload = url;
        this.argument = listener;
        this.name = name;
        this.extra = null;
    }

    public BackgroundTask(k2 owner, String name, String key, r3_2 info, com.google.android.gms.internal.measurement.v0_2 receiver) {
        mode = 2;
        this.name = name;
        this.payload = key;
        this.argument = info;
        this.extra = receiver;
        this.owner = owner;
    }
}
