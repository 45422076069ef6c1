/*
 * Lists the resource kinds an Association can carry; unspecified is its default.
 */
package chat

enum class ResourceType {
    RESOURCE_TYPE_UNSPECIFIED,
    RESOURCE_TYPE_ASSIGNMENT
}
