package app.onboarding.api;

import com.pelnevik.video.downloader.boarding.data.DataOnBoarding;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Onboarding data is fetched from a full URL supplied per call rather than a path relative to a
 * base URL.
 */
public interface OnBoardingService {
    @GET
    Call<List<DataOnBoarding>> fetchOnBoardingData(@Url String url);
}
