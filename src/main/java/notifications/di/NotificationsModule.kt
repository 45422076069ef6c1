package notifications.di

/** The notifications module: its provision (the notifications API) is made by di2.NotificationsApiProvider. */
class NotificationsModule
