package app.documents.dto

import em.b_2

data class SingleFolderResponse(
    @b_2("folder") val folder: FolderResponse? = null
)
