package api;

import com.pelnevik.video.downloader.homeScreen.dataQualities.DataQualities;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The same quality lookup as app.api.VideoApi under the name the Home download uses (Retrofit
 * interfaces cannot extend one another, so it is declared again).
 */
public interface VideoApi {
    @GET
    Call<DataQualities> fetchQualities(@Url String url);
}
