/*
 * Retrofit GET endpoints for section documents: the root folder listing, a search that sends its
 * text as the q query parameter, and one folder whose id fills the path. Each one suspends and
 * returns the raw Response, which leaves status and body checks to callers.
 */
package app.documents.api

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

import app.documents.dto.FileSearchResponse
import app.documents.dto.RootFolderResponse
import app.documents.dto.SingleFolderResponse

import retrofit2.Response as y

interface DocumentsApi {

    @f_2("v1/o/[school_id]/s/[section_id]/documents.json")
    suspend fun getSectionDocuments(): y<RootFolderResponse>

    @f_2("v2/s/[section_id]/documents/search")
    suspend fun searchSectionDocuments(@t_2("q") query: String): y<FileSearchResponse>

    @f_2("v1/o/[school_id]/s/[section_id]/documents/{folder_id}.json")
    suspend fun getDocumentFolder(@s_2("folder_id") folder_id: Long?): y<SingleFolderResponse>

}
