package app.network.dto

import em.b_2

data class WardsResponseDTO(
    @b_2("wards")
    val wards: List<WardDTO>? = null
)
