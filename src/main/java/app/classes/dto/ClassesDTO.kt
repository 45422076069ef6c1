/*
 * Wraps the JSON classes array; a missing array leaves classes null.
 */
package app.classes.dto

import com.google.gson.annotations.SerializedName

data class ClassesDTO(
    @SerializedName("classes") val classes: List<ClassDTO>?
)
