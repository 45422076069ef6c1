package serialization

import com.google.gson.annotations.SerializedName

/** The JSON name of a serialized field, read by Gson. */
typealias FieldName = SerializedName
