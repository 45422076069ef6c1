/*
 * Gson model of one room participant record. Each field except email accepts either the snake_case
 * or the camelCase key when read, and it is written under the snake_case key. If a JSON object
 * carries both forms, Gson keeps the value it meets last. Timestamps stay raw strings.
 */
package app.network.dto

import com.google.gson.annotations.SerializedName as b_2

data class RoomsInfoDTO(
    @b_2("archived_at", alternate = ["archivedAt"])
    val archivedAt: String?,
    @b_2("avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String?,
    @b_2("client_id", alternate = ["clientId"])
    val clientId: String?,
    @b_2("created_at", alternate = ["createdAt"])
    val createdAt: String?,
    @b_2("district_id", alternate = ["districtId"])
    val districtId: String?,
    @b_2("email")
    val email: String?,
    @b_2("entity_type", alternate = ["entityType"])
    val entityType: String?,
    @b_2("first_name", alternate = ["firstName"])
    val firstName: String?,
    @b_2("last_name", alternate = ["lastName"])
    val lastName: String?,
    @b_2("person_id", alternate = ["personId"])
    val personId: String?,
    @b_2("updated_at", alternate = ["updatedAt"])
    val updatedAt: String?,
    @b_2("user_id", alternate = ["userId"])
    val userId: String?
)
