package app.documents.dto

import em.b_2

data class FileSearchResponse(
    @b_2("results") val results: List<FileResponse>? = null
)
