/*
 * Holds the pages API so PagesPagingSource can call fetchPages through it.
 */
package pages.adapter

import pages.api.PagesApi

class PagesRepository(val pagesAPI: PagesApi)
