/*
 * Converts stored school records, with their sections and filters, into the school models the
 * screens use. mapFeeds builds each section's model, turning its stored integer type into a
 * SectionType through pageType. It also sorts each section's filters by position. For schools with
 * the ValsaLin flag set, it adds one combined feed section derived from a live-feed or news
 * section. When the home feed is also enabled, it drops the live-feed and news sections that the
 * combined feed replaces. pageIndex maps a SectionType back to the integer code that pageType
 * reads.
 */
package feed.mapping

import app.models.FilterModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.models.SectionType
import app.school.model.FilterEntity
import app.school.model.SchoolEntitySections
import com.google.gson.Gson
import extensions.distinctSections
import java.util.Locale

class FeedMapper {

    /**
     * A null input list gives an empty result through orEmpty. A null entry still yields a
     * SchoolsModel, with an empty section list.
     */
    fun mapFeeds(list: List<SchoolEntitySections?>?): List<SchoolsModel> = list?.map {
        var sectionList: MutableList<SectionModel> = it?.sections?.map { item ->
            val triple = item.sectionEntity
            SectionModel(id = triple.id,
                name = triple.name,
                icon = triple.iconName,
                sectionFilters = item.filters.map {
                        // Filters keep their stored position and are ordered by it, ascending, via
                        // OptionLabelComparator.
                        item2: FilterEntity -> FilterModel(item2.id, item2.name,item2.position)
                }.sortedWith(OptionLabelComparator()),
                features = Gson().fromJson<List<String>>(triple.features, List::class.java),
                forms = triple.links,
                type = this.pageType(triple.type),
                position = triple.position)
        }?.toMutableList() ?: mutableListOf()

        val isValsaLin = it?.schoolEntity?.isValsaLinEnabled.notNull()
        val isHomeFeedEnabled = it?.schoolEntity?.isHomeFeedEnabled.notNull()

        val sectionFeed: SectionModel? =
            if(isValsaLin) {
                // Searches in stored order, before any sorting, so when both a live-feed and a
                // news section exist, the one listed first supplies the id and position.
                val sectionLiveFeed = sectionList.firstOrNull { it.type == SectionType.LIVE_FEED || it.type == SectionType.NEWS  }
                sectionLiveFeed?.let {
                    SectionModel(
                        id = sectionLiveFeed.id,
                        name = "feed".first()
                            .let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + "eed",
                        icon = "feed",
                        position = if(isHomeFeedEnabled) sectionLiveFeed.position else 0,
                        type = SectionType.COMBINED_FEED)
                    }
            } else {
                null
            }
        // When ValsaLin is on but no live-feed or news section exists, a default SectionModel() is
        // both stored as valsaLinSection and added to the list.
        val sectionFeedV2 = sectionFeed ?: SectionModel()

        if(isValsaLin) {
            sectionList.add(sectionFeedV2)
        }


        // Example, after the final sort by position: LIVE_FEED at position 2 and EVENTS at 1 with
        // both flags on give EVENTS(1), COMBINED_FEED(2). With the home feed off, the combined
        // feed takes position 0 and LIVE_FEED stays, giving COMBINED_FEED(0), EVENTS(1),
        // LIVE_FEED(2).
        if(isHomeFeedEnabled && isValsaLin) {
            sectionList.removeAll{
                it.type == SectionType.LIVE_FEED || it.type == SectionType.NEWS
            }
        }
        SchoolsModel(
            id = it?.schoolEntity?.id.notNull(),
            name = it?.schoolEntity?.name.notNullStr(),
            token = it?.schoolEntity?.token.notNullStr(),
            organizationAlias = it?.schoolEntity?.orgAlias.notNullStr(),
            isHomeScreenEnabled = isHomeFeedEnabled,
            isValsaLinEnabled = isValsaLin,
            valsaLinSection = sectionFeedV2,
            sections = sectionList.distinctSections().sortedWith(FeedSortComparator()),
            isChecked = it?.schoolEntity?.checked.notNull(),
            appButtonText = it?.schoolEntity?.appButtonText.notNullStr(),
            appToggleName = it?.schoolEntity?.appToggleName.notNullStr(),
        )
    }.orEmpty()


    /**
     * Any code outside 0–14 falls back to SETTINGS, so pageIndex(pageType(20)) returns 8, not 20.
     */
    fun pageType(i: Int): SectionType = when (i) {
        0 -> SectionType.LIVE_FEED
        1 -> SectionType.NEWS
        2 -> SectionType.EVENTS
        3 -> SectionType.ATHLETICS
        4 -> SectionType.STAFF
        5 -> SectionType.DINING
        6 -> SectionType.NOTIFICATIONS
        7 -> SectionType.DOCUMENTS
        8 -> SectionType.SETTINGS
        9 -> SectionType.PAGES
        10 -> SectionType.FORMS
        11 -> SectionType.SOCIAL_MEDIA
        12 -> SectionType.COMBINED_FEED
        13 -> SectionType.HOME
        14 -> SectionType.FORMSV2
        else -> SectionType.SETTINGS
    }

    /**
     * Inverse of pageType for codes 0–14; null or any other type gives -1.
     */
    fun pageIndex(type: SectionType?): Int = when (type) {
        SectionType.LIVE_FEED -> 0
        SectionType.NEWS -> 1
        SectionType.EVENTS -> 2
        SectionType.ATHLETICS -> 3
        SectionType.STAFF -> 4
        SectionType.DINING -> 5
        SectionType.NOTIFICATIONS -> 6
        SectionType.DOCUMENTS -> 7
        SectionType.SETTINGS -> 8
        SectionType.PAGES -> 9
        SectionType.FORMS -> 10
        SectionType.SOCIAL_MEDIA -> 11
        SectionType.COMBINED_FEED -> 12
        SectionType.HOME -> 13
        SectionType.FORMSV2 -> 14
        else -> -1
    }

}
