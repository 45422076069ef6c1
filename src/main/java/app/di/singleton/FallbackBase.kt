/*
 * Declares a subclass of PageMapper that adds no members of its own.
 */
package app.di.singleton

import paging.PageMapper

class FallbackBase : PageMapper()
