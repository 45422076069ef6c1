package app.provider3

import app.api.NewsApi
import app.mapper.NewsMapper

/**
 * Holds the news API and the mapper for its responses.
 */
class NewsRepository(val api: NewsApi, val mapper: NewsMapper)
