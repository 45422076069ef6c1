/*
 * Fetches one page of visible forms for a page number and filter, and turns the JSON:API document
 * into a FormsPage. fetchCloud sends only the page number and filter; pageSize is used only
 * locally, to estimate the total count. fromCloud maps the items through the mapper and reads the
 * page count from the page[number] query parameter of the document's last link. isFetchAllowed
 * returns false and fromDisk returns an empty FormsPage; NetworkBoundResource decides when these
 * hooks run.
 */
package forms

import android.net.Uri
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO
import com.github.jasminb.jsonapi.JSONAPIDocument
import app.fetch.NetworkBoundResource
import forms.model.FormsPage
import retrofit2.Response

class FormsPagingSource(
    private val dependencies: FormsRemoteSource,
    private val pageSize: Int,
    private val pageNumber: Int,
    private val filter: String
) : NetworkBoundResource<FormsPage, Any, JSONAPIDocument<List<FormsResponseDTO>>>() {

    private suspend fun getPaginatedForms(): Response<JSONAPIDocument<List<FormsResponseDTO>>> {
        return dependencies.api.searchVisibleForms(pageNumber, filter)
    }

    override fun isFetchAllowed() = false

    override fun fromCloud(response: JSONAPIDocument<List<FormsResponseDTO>>?): FormsPage {
        val responseForm = response as JSONAPIDocument<List<FormsResponseDTO>>?
        val list: ArrayList<FormV2> = dependencies.mapper.fromFormsResponse(responseForm)
        var pages = 1
        val links = responseForm?.links
        if (links != null) {
            val lastUriString = links.last

            if (lastUriString != null) {
                val lastUri = Uri.parse(lastUriString.href)

                // An opaque URI has no query component to read, so it is rejected with
                // IllegalStateException.
                if (lastUri.isOpaque) {
                    throw IllegalStateException()
                }
                val query = lastUri.encodedQuery

                val prop = query?.let {
                    val queryArr = it.split('&')
                    // Picks the first query parameter whose name is exactly page[number], compared
                    // against the still-encoded query text.
                    val m: String? = queryArr.firstOrNull {
                        val queryProp = it.substringBefore('=')

                        queryProp == "page[number]"
                    }

                    m?.let {
                        when {
                            it.contains('=') -> it.substringAfter('=')
                            else -> ""
                        }
                    }
                }

                // A missing last link, query or page[number] parameter leaves pages at 1.
                pages = prop?.toInt() ?: 1
            }
        }
        // Estimate the total count from the last page number and the page size
        val actualTotalCount = when {
            // A short page is taken to be the last page. With pages 5, pageSize 20 and 12 items,
            // the total is 100 - 8 = 92. A single short page counts only its items, and a full
            // page gives pages * pageSize, here 100.
            list.size < pageSize -> {
                if (pages > 1) {
                    val last = pages * pageSize
                    val back = pageSize - list.size
                    last - back
                } else {
                    list.size
                }
            }
            else -> pages * pageSize
        }

        return FormsPage(list, pages, actualTotalCount)
    }

    override fun fromDisk(errorString: Any?): FormsPage {
        return FormsPage()
    }

    override suspend fun fetchCloud() = getPaginatedForms()
}
