/*
 * Holds three submission counters for an assignment, each kept as a nullable string. Equality and
 * hashing compare the raw strings.
 */
package app.dto

import json.FieldName

class StatisticsDTO {

	/**
	 * The counts are strings, so "05" and "5" are different values here and produce different
	 * hashes.
	 */
	@FieldName("totalAssigned")
	val totalAssigned: String? = null

	@FieldName("totalSubmitted")
	val totalSubmitted: String? = null

	@FieldName("unreviewedSubmissionsCount")
	val unreviewedSubmissionsCount: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StatisticsDTO) return false

		if (totalAssigned != other.totalAssigned) return false
		if (totalSubmitted != other.totalSubmitted) return false
		if (unreviewedSubmissionsCount != other.unreviewedSubmissionsCount) return false

		return true
	}

	/**
	 * Folds the three counters with the 31 multiplier, with null counting as 0.
	 */
	override fun hashCode(): Int {
		var result = totalAssigned?.hashCode() ?: 0
		result = 31 * result + (totalSubmitted?.hashCode() ?: 0)
		result = 31 * result + (unreviewedSubmissionsCount?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return buildString {
			append("StatisticsDTO(")
			append("totalAssigned=").append(totalAssigned).append(", ")
			append("totalSubmitted=").append(totalSubmitted).append(", ")
			append("unreviewedSubmissionsCount=").append(unreviewedSubmissionsCount)
			append(")")
		}
	}
}
