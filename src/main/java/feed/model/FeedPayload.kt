package feed.model

import menu.Menu
import events.EventItem

/**
 * Groups events, combined feed items, menus and school metadata into one mutable payload.
 */
class FeedPayload(
	var listEvents: List<EventItem>,
	var listCombined: List<ValsaLin>,
	var listMenus: List<Menu>,
	var meta: Meta,
) {
	/**
	 * Starts with three empty lists and a Meta holding empty strings.
	 */
	constructor() : this(emptyList(), emptyList(), emptyList(), Meta())
}
