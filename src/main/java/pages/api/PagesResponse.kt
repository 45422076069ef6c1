/*
 * Gson model for the pages response; pages stays null when the field is absent.
 */
package pages.api

import com.google.gson.annotations.SerializedName as b_2
import page.model.Page

data class PagesResponse(
    @b_2("pages") val pages: List<Page>? = null
)
