/*
 * Pairs the articles API with its mapper so ArticlesLoader can reach both.
 */
package app.news

import mappers.NewsArticlesMapper

class ArticlesSource(
    val api: ArticlesApi,
    val mapper: NewsArticlesMapper
)
