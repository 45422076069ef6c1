/*
 * Gson wrapper for a search reply whose "results" key lists files.
 */
package app.documents.dto

import com.google.gson.annotations.SerializedName as b_2

data class FileSearchResponse(
    @b_2("results") val results: List<FileResponse>? = null
)
