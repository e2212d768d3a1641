package com.pelnevik.video.downloader;

import android.net.Uri;

import com.pelnevik.video.downloader.movies.dataMovies.DataMovies;
import com.pelnevik.video.downloader.news.dataNews.DataNews;
import com.pelnevik.video.downloader.searchVideo.dataSearchVideo.DataSearchVideo;
import com.pelnevik.video.downloader.trending.dataTrending.DataTrending;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The content calls of the Movies, News, SearchVideo and Trending screens. Their paths are not in
 * the app's code; these follow the cards call (Video_Downloader/..._API/...php) on the shared Retrofit.
 */
public interface ContentApi {
    @GET
    Call<DataMovies> movies(@Url String url);

    @GET
    Call<ArrayList<DataNews>> news(@Url String url);

    @GET
    Call<DataSearchVideo> search(@Url String url);

    @GET
    Call<DataTrending> trending(@Url String url);

    static String moviesPath() {
        return "Video_Downloader/Movies_API/movies.php";
    }

    static String newsPath() {
        return "Video_Downloader/News_API/news.php";
    }

    static String searchPath(String query) {
        return "Video_Downloader/Search_API/search.php?q=" + Uri.encode(query);
    }

    static String trendingPath(String search) {
        return "Video_Downloader/Trending_API/trending.php?search=" + Uri.encode(search);
    }
}
