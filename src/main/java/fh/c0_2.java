// Hands on to okhttp3.OkHttpClient, built from the settings of an fh.b0_2.
package fh;

import okhttp3.OkHttpClient;

public class c0_2 extends OkHttpClient {
    public c0_2(b0_2 builder) {
        super(builder.builder);
    }
}
