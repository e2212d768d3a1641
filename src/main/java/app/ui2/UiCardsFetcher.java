package app.ui2;

import app.onboarding.api.OnBoardingService;
import app.onboarding.api.RetrofitProvider;
import app.prefs.PreferenceStore;

import bg.k_2;

import ce.a2_2;

import com.pelnevik.video.downloader.boarding.Boarding;

import fh.b0_2;
import fh.c0_2;

import hg.h_2;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import mg.p_2;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import wg.y_2;

/**
 * Coroutine block that builds the Retrofit client once and enqueues the onboarding cards request
 * for Boarding.
 */
public final class UiCardsFetcher extends h_2 implements p_2 {
    public final Boarding boarding;

    /**
     * The 2 passed up is the arity of the invoke form below.
     */
    public UiCardsFetcher(Boarding boarding, fg.e_2 continuation) {
        super(2, continuation);
        this.boarding = boarding;
    }

    @Override
    public final fg.e_2 create(Object obj, fg.e_2 continuation) {
        return new UiCardsFetcher(boarding, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Creates a fresh instance for each invocation and runs it at once, returning the unit
        // value.
        UiCardsFetcher cardsFetcher = (UiCardsFetcher) create((y_2) obj, (fg.e_2) obj2);
        k_2 unit = k_2.a;
        cardsFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs before any work on the passed result, as every resumption requires.
        a2_2.w(obj);
        Gson gson = RetrofitProvider.gson;
        b0_2 builder = new b0_2();
        // Applies a one-minute timeout to the HTTP client.
        builder.a(1L, TimeUnit.MINUTES);
        c0_2 httpClient = new c0_2(builder);
        // The Retrofit instance is built only when the shared static is null, so a later client or
        // timeout change has no effect once it exists.
        if (RetrofitProvider.retrofit == null) {
            RetrofitProvider.retrofit = new Retrofit.Builder().baseUrl(RetrofitProvider.baseUrl()).client(httpClient).callbackExecutor(RetrofitProvider.mainThread).addConverterFactory(GsonConverterFactory.create(RetrofitProvider.gson)).build();
        }
        Retrofit it = RetrofitProvider.retrofit;
        Call call = null;
        OnBoardingService api;
        if (it != null) {
            api = it.create(OnBoardingService.class);
        } else {
            api = null;
        }
        Boarding boarding = this.boarding;
        if (api != null) {
            // The language preference is appended as the query value, so an empty language yields
            // a bare "l=".
            call = api.fetchOnBoardingData("Video_Downloader/UI_Cards_API//ui_cards.php?l=".concat(PreferenceStore.getLanguage(boarding)));
        }
        if (call != null) {
            // Action code 0 routes the result to the Boarding branches of the callback.
            call.enqueue(new ApiResponseCallback(boarding, 0));
        }
        return k_2.a;
    }
}
