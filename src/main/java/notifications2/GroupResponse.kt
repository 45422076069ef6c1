/*
 * Gson model of one notification group, with id, name and org id filled from JSON and compared by
 * value.
 */
package notifications2

import com.google.gson.annotations.SerializedName as b_2

class GroupResponse {
    @b_2("id")
    val id: Long? = null

    @b_2("name")
    val name: String? = null

    @b_2("org_id")
    val orgId: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupResponse) return false

        return id == other.id &&
                name == other.name &&
                orgId == other.orgId
    }

    /**
     * Combines field hashes with 31, using 0 for nulls: id=1, name=null, orgId=2 gives
     * 31*(31*1+0)+2 = 963.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (orgId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GroupResponse(id=$id, name=$name, orgId=$orgId)"
}
