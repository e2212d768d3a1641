package app.api;

import com.pelnevik.video.downloader.homeScreen.dataQualities.DataQualities;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Quality lookup of a page's video (AVD.php); the url is relative to the API base URL.
 */
public interface VideoApi {
    /**
     * An absolute url given here replaces the base URL.
     */
    @GET
    Call<DataQualities> getVideoInfo(@Url String url);
}
