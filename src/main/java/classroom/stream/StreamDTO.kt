/*
 * One stream entry as parsed by Gson; message stays a raw JsonObject, so its fields are read from
 * the JSON tree rather than bound to a class.
 */
package classroom.stream

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class StreamDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("streamType") val streamType: String? = null,
    @SerializedName("message") val message: JsonObject? = null,
    @SerializedName("streamObjectId") val streamObjectId: String? = null,
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("districtId") val districtId: String? = null,
    @SerializedName("postedBy") val postedBy: PostedByDTO? = null,
    @SerializedName("termId") val termId: String? = null,
)
