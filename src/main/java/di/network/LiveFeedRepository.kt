package di.network

import livefeed.LiveFeedAPI
import providers.SingletonInstance

/** Reads the live feed's pages through [api]. */
class LiveFeedRepository(val api: LiveFeedAPI, val instance: SingletonInstance)

/** The live feed's repository as the paging sources name it. */
typealias AttachmentRepository = LiveFeedRepository
