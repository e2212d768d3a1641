/*
 * Gson model of one downloadable media variant.
 */
package com.pelnevik.video.downloader.homeScreen.dataQualities

import com.google.gson.annotations.SerializedName

/**
 * Alternate keys let payloads that use link, size or type fill the same fields, and missing keys
 * leave empty strings.
 */
data class Data(
        @SerializedName("url", alternate = arrayOf("link")) val url: String = "",
        @SerializedName("quality") val quality: String = "",
        @SerializedName("formattedSize", alternate = arrayOf("size")) val size: String = "",
        @SerializedName("extension", alternate = arrayOf("type")) val type: String = ""
)
