/*
 * Coroutine body that starts the onboarding card request for a Boarding screen. It makes sure the
 * shared Retrofit instance exists, asks OnBoardingService for a call on a language-specific path,
 * and enqueues that call with an ApiResponseCallback in Boarding mode. It does not wait for the
 * reply; results reach the screen through that callback.
 */
package app.ui;

import app.onboarding.api.OnBoardingService;
import app.onboarding.api.RetrofitProvider;
import prefs.PreferenceStore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.pelnevik.video.downloader.boarding.Boarding;

import okhttp3.OkHttpClient;

import kotlin.ResultKt;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UiCardsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Boarding boarding;

    public UiCardsFetcher(Boarding boarding, Continuation continuation) {
        super(2, continuation);
        this.boarding = boarding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UiCardsFetcher(boarding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiCardsFetcher cardsFetcher = (UiCardsFetcher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cardsFetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // Both the connect and read time-outs are one minute. This client is used only when the
        // shared Retrofit is built on this call.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1L, TimeUnit.MINUTES);
        builder.readTimeout(1L, TimeUnit.MINUTES);
        OkHttpClient httpClient = builder.build();
        // Builds the shared static Retrofit on first use, with callbacks run on
        // RetrofitProvider.mainThread and bodies decoded by Gson.
        if (RetrofitProvider.retrofit == null) {
            RetrofitProvider.retrofit = new Retrofit.Builder().baseUrl(RetrofitProvider.baseUrl()).client(httpClient).callbackExecutor(RetrofitProvider.mainThread).addConverterFactory(GsonConverterFactory.create(RetrofitProvider.gson)).build();
        }
        Retrofit retrofit = RetrofitProvider.retrofit;
        Call call = null;
        OnBoardingService api;
        if (retrofit != null) {
            api = retrofit.create(OnBoardingService.class);
        } else {
            api = null;
        }
        Boarding boarding = this.boarding;
        if (api != null) {
            // Relative path with the stored language appended as the l query value; for example,
            // language en gives a path ending in ?l=en.
            call = api.fetchOnBoardingData("Video_Downloader/UI_Cards_API//ui_cards.php?l=".concat(PreferenceStore.getLanguage(boarding)));
        }
        if (call != null) {
            // Action 0 makes ApiResponseCallback treat the screen as Boarding. enqueue returns at
            // once, and nothing is sent if no call was built.
            call.enqueue(new ApiResponseCallback(boarding, 0));
        }
        return Unit.INSTANCE;
    }
}
