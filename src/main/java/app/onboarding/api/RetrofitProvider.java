package app.onboarding.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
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
    public static final Gson gson;

    /**
     * Hands each callback to the main thread, as Retrofit itself does on a device; set on the
     * builder so that a host that Retrofit does not take for Android delivers the same way.
     */
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        gson = builder.create();
    }

    /**
     * The API host: the code's own host, unless the system property api.base.url names another
     * (such as the stand-in server of stubs/server on this machine, "http://127.0.0.1:8080/").
     */
    public static String baseUrl() {
        return System.getProperty("api.base.url", "https://cards-server.example/");
    }

    /**
     * The shared Retrofit of the app's API host, built on first use the same way as the cards
     * fetcher builds it (one-minute timeout, lenient Gson).
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1L, TimeUnit.MINUTES).readTimeout(1L, TimeUnit.MINUTES).build();
            retrofit = new Retrofit.Builder().baseUrl(baseUrl()).client(client).callbackExecutor(mainThread).addConverterFactory(GsonConverterFactory.create(gson)).build();
        }
        return retrofit;
    }
}
