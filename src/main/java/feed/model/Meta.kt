package feed.model

/**
 * Holds the school name and logo URL as mutable strings that default to empty.
 */
data class Meta(
	var schoolName: String = "",
	var logoUrl: String = "",
)
