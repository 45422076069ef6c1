/*
 * Holds one page of directory contacts with its offset and total count.
 */
package app.directory

class DirectoryPage(
    val contacts: List<DirectoryContact> = emptyList(),
    val currentOffset: Int = 1,
    val totalCount: Int = 1
)
