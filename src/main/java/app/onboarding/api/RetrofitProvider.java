package app.onboarding.api;

import http.HttpClient;
import http.HttpClientBuilder;

import retrofit2.Retrofit;

/**
 * Holds the shared HTTP client, built once when the class is first loaded; retrofit is left null
 * here and set elsewhere.
 */
public abstract class RetrofitProvider {
    public static Retrofit retrofit;
    public static final HttpClient httpClient;

    static {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.mode = 1;
        httpClient = builder.build();
    }
}
