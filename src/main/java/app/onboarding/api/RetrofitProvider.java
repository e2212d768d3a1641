package app.onboarding.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the shared lenient Gson, built once when the class is first loaded, and the shared
 * Retrofit, built by the cards fetcher or on first getRetrofit().
 */
public abstract class RetrofitProvider {
    public static Retrofit retrofit;
    public static final Gson httpClient;
    /** The lenient Gson of the API converter (the same object as httpClient). */
    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        httpClient = builder.create();
        gson = httpClient;
    }

    /**
     * The shared Retrofit of the app's API host, built on first use the same way as the cards
     * fetcher builds it (one-minute timeout, lenient Gson).
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1L, TimeUnit.MINUTES).readTimeout(1L, TimeUnit.MINUTES).build();
            retrofit = new Retrofit.Builder().baseUrl("https://cards-server.example/").client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
        }
        return retrofit;
    }
}
