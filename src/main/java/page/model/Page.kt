/*
 * Gson model of a page with a name and a content string, read from the JSON keys "name" and
 * "content" through the b_2 alias of SerializedName.
 */
package page.model

import com.google.gson.annotations.SerializedName as b_2

data class Page(
    @b_2("name") val name: String = "",
    @b_2("content") val content: String = "",
)
