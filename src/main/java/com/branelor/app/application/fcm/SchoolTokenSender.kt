package com.branelor.app.application.fcm

import app.galrorix.SchoolNotificationRepository

/** Keeps the new FCM token on the stored push device, creating the device when there is none yet. */
suspend fun sendSchoolToken(token: String, repository: SchoolNotificationRepository) {
    // Suspends until the repository has checked for the device and, if there was none, created it.
    repository.createDeviceIfNotCreated(fcmToken = token)
}
