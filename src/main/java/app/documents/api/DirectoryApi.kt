package app.documents.api

import ar.f_2
import ar.s_2

import app.documents.dto.ParentDirectoryDto

import yq.y

interface DirectoryApi {
    @f_2("directories/{directory_id}.json")
    suspend fun getDirectory(@s_2("directory_id") id: String): y<ParentDirectoryDto>
}
