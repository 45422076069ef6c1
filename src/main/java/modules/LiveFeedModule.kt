package modules

/** The live-feed module: its provision (the live-feed API) is made by MultiBindingProvider. */
class LiveFeedModule
