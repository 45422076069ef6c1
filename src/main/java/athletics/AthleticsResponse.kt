/*
 * Gson model of a scores-and-schedules page: its entries plus paging metadata, both nullable.
 */
package athletics

import app.response.PageResponse
import com.google.gson.annotations.SerializedName

data class AthleticsResponse(
    @SerializedName("scores_schedules")
    val scoresSchedules: List<ScoreScheduleResponse>? = null,
    @SerializedName("meta")
    val meta: PageResponse? = null
)
