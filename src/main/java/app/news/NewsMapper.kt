/*
 * Empty injectable class the injector can construct without arguments.
 */
package app.news

import javax.inject.Inject

class NewsMapper @Inject constructor()
