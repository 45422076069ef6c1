/*
 * An injectable PageMapper that adds nothing, so Dagger can build it through its constructor.
 */
package mappers

import javax.inject.Inject
import paging.PageMapper

class NewsArticlesMapper @Inject constructor() : PageMapper()
