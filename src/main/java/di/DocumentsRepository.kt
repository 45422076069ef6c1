/*
 * Holds the documents API, the directory API, the locally stored FolderDto list and the mapper, so
 * each resource class can reach all of them through one reference.
 */
package di

import app.documents.api.DirectoryApi
import app.documents.api.DocumentsApi
import entities.FolderDto
import app.documents.models.DocumentMapper
import app.ordering.OrderedItemList

class DocumentsRepository(
    val cloudDataSource: DocumentsApi,
    val filesDataSource: DirectoryApi,
    val localDataSource: OrderedItemList<FolderDto>,
    val mapper: DocumentMapper
)
