/*
 * Holds no members or state; dependency injection builds it through its empty constructor.
 */
package eventmodels

import javax.inject.Inject

class EventMapper @Inject constructor()
