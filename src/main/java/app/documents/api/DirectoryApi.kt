/*
 * Retrofit interface fetching one directory as a ParentDirectoryDTO, with its id placed in the URL
 * path.
 */
package app.documents.api

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2

import app.documents.dto.ParentDirectoryDTO

import retrofit2.Response as y

interface DirectoryApi {
    @f_2("directories/{directory_id}.json")
    suspend fun getDirectory(@s_2("directory_id") id: String): y<ParentDirectoryDTO>
}
