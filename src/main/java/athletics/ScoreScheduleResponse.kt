/*
 * Gson model of one scores-or-schedule entry from the athletics API. Every field is nullable and
 * defaults to null, so a key missing from the JSON leaves that field null. Scores, coordinates and
 * dates all arrive as strings. The date comes both preformatted and split into day, month, year
 * and time.
 */
package athletics

import com.google.gson.annotations.SerializedName

data class ScoreScheduleResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("away_score")
    val awayScore: String? = null,
    @SerializedName("away_team")
    val awayTeam: String? = null,
    @SerializedName("home_score")
    val homeScore: String? = null,
    @SerializedName("home_team")
    val homeTeam: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("formatted_date")
    val formattedDate: String? = null,
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("month")
    val month: String? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("is_versus")
    val isVersus: Boolean? = null,
    @SerializedName("multi_line")
    val multiLine: Boolean? = null,
    @SerializedName("score_lines")
    val scoreLines: List<ScoreLineResponse>? = null
)
