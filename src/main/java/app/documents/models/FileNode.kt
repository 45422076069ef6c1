package app.documents.models

import em.b_2

import java.io.Serializable

abstract class FileNode(
	@b_2("id") var id: Long = 0,
	var childFile: Boolean = false,
	var parentFolder: Boolean = false,
	var rootDirectory: Boolean = false,
) :  Serializable
