package app.onboarding.api;

import com.pelnevik.video.downloader.boarding.data.DataOnBoarding;
import com.pelnevik.video.downloader.movies.dataMovies.DataMovies;
import com.pelnevik.video.downloader.news.dataNews.DataNews;
import com.pelnevik.video.downloader.searchVideo.dataSearchVideo.DataSearchVideo;
import com.pelnevik.video.downloader.trending.dataTrending.DataTrending;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Onboarding data is fetched from a URL supplied per call (a path with its query, relative to
 * the base URL). The content screens' calls follow it under the same Video_Downloader folder.
 */
public interface OnBoardingService {
    @GET
    Call<List<DataOnBoarding>> fetchOnBoardingData(@Url String url);

    /** Movies: {movies: [..]}. */
    @GET("Video_Downloader/Movies_API/movies.php")
    Call<DataMovies> fetchMovies();

    /** News: a top-level array. */
    @GET("Video_Downloader/News_API/news.php")
    Call<ArrayList<DataNews>> fetchNews();

    /** Videos matching the query: {results: [..]}. */
    @GET("Video_Downloader/Search_API/search.php")
    Call<DataSearchVideo> fetchSearchVideos(@Query("q") String query);

    /** Trending videos of a tag, or of all tags for "All": {videos: [..]}. */
    @GET("Video_Downloader/Trending_API/trending.php")
    Call<DataTrending> fetchTrending(@Query("search") String search);
}
