package app.directory

class DirectoryPage(
    val directory: List<DirectoryContact> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 1
)
