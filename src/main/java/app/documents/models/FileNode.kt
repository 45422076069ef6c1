/*
 * Serializable base for tree nodes, with a Gson-mapped id and three role flags.
 */
package app.documents.models

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

abstract class FileNode(
	@b_2("id") var id: Long = 0,
	var childFile: Boolean = false,
	var parentFolder: Boolean = false,
	var rootDirectory: Boolean = false,
) :  Serializable
