/*
 * Builds a DirectoryPage from a staff directory response. Members from up to three lists are each
 * turned into a DirectoryContact by toFeedItem and collected in one list. calculatePage, inherited
 * from PagedMapper, then derives the offset and total count from the response meta, the number of
 * contacts collected and the caller's offset. Missing text fields become empty strings.
 */
package app.providers

import androidx.lifecycle.j_2
import app.directory.DirectoryContact
import app.directory.DirectoryPage
import paging.PagedMapper
import staff.response.StaffDirectoryResponse
import staff.response.StaffMemberResponse

class PagedFeedMapper : PagedMapper() {

    fun toPagedItems(
        remoteModel: StaffDirectoryResponse?,
        offset: Int,
    ): DirectoryPage {
        val map = mutableListOf<DirectoryContact>()
        // The lists are read in the fixed order directory, directories, results. A null response
        // or a null list adds nothing, and when several are present their members are joined in
        // that order.
        val responses = listOf(
            remoteModel?.directory,
            remoteModel?.directories,
            remoteModel?.results
        )

        responses.onEach { list ->
            list?.map { staffResponse ->
                map.add(toFeedItem(staffResponse))
            }
        }

        // map.size counts contacts from all three lists together, so the page size passed on is
        // the combined count.
        val meta = calculatePage(remoteModel?.meta, map.size, offset)

        return DirectoryPage(
            contacts = map,
            currentOffset = meta.first,
            totalCount = meta.second,
        )
    }


    /**
     * Each name half falls back on its own. For "Ada Mary King", first is "Ada" and last is "Mary
     * King". With no space, substringBefore returns the whole name, and indexOf gives -1 + 1 = 0,
     * so both halves hold the full name.
     */
    fun toFeedItem(
        response: StaffMemberResponse,
    ) = DirectoryContact(
        id = j_2.A(response.id),
        avatar = response.avatar ?: "",
        // Without separate name fields, the full name is split at its first space
        firstName =
        response.first ?: (response.fullName ?: "").substringBefore(" "),
        lastName =
        response.last ?: (response.fullName ?: "").substring(
            (response.fullName ?: "").indexOf(" ") + 1
        ),
        fullName = response.fullName ?: "",
        email = response.email ?: "",
        phoneNumber = response.phoneNumber ?: "",
        profileLink = response.link ?: "",
        title = response.title ?: "",
        department = response.department ?: "",
        filterColor = response.filterColor ?: ""
    )
}
