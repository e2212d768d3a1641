/*
 * Gson model for one onboarding entry, mapping JSON keys such as unique_key and btn_txt onto
 * properties.
 */
package com.pelnevik.video.downloader.boarding.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so keys missing from the JSON leave empty strings.
 */
data class DataOnBoarding(
        @SerializedName("unique_key") var key: String = "",
        @SerializedName("thumbnail") var thumbnail: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("btn_txt") var btnText: String = ""


)
