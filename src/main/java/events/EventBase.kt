/*
 * Declares a PageMapper subclass that adds no members of its own.
 */
package events

import paging.PageMapper

class EventBase : PageMapper()
