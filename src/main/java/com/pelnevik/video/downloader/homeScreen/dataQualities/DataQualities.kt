/*
 * Gson model of a fetched video with its title, thumbnail, source and media variants.
 */
package com.pelnevik.video.downloader.homeScreen.dataQualities

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DataQualities(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("thumbnail")
        var thumbnail: String = "",
        @SerializedName("source")
        var source: String = "",
        @SerializedName("medias", alternate = arrayOf("links", "format", "data"))
        var data: ArrayList<Data> = ArrayList()


)
