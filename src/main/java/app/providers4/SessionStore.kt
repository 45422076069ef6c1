package app.providers4

/** The attachment session's store that [SessionProvider] hands to the attachments screen's ViewModel. */
class SessionStore
