// Hands on to okhttp3.OkHttpClient.Builder (R8 name; a(n, unit) sets the connect and read timeouts).
package fh;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class b0_2 {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public final b0_2 a(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        return this;
    }
}
