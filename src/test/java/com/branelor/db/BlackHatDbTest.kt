/*
 * Exercises two DAOs of BlackHatDb in memory. The school test inserts one unchecked school,
 * toggles its checked flag by id, then clears the table. The device test starts from an empty
 * table, saves a row, updates it and inserts new identifiers, then checks which fields each call
 * changed.
 */
package com.branelor.db

import androidx.room.Room
import app.school.model.NotificationDeviceEntity
import app.school.model.SchoolEntity
import app.school.model.SchoolEntityInsert
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BlackHatDbTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BlackHatDb::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    /**
     * Only the id and the checked flag vary; the other fields are fixed or derived from the id.
     */
    private fun school(id: Long, checked: Boolean) =
        SchoolEntity(id, "School $id", "alias$id", "token$id", checked, true, false, "Open", "toggle")

    @Test
    fun checksAndUnchecksASchool() = runBlocking {
        val dao = db.getSecondaryDao()
        dao.insertSchools(listOf(SchoolEntityInsert(school(7, false), emptyList())))

        // The flag is toggled by school id 7, and single() also checks that no duplicate row was
        // added.
        dao.enableSchool(7)
        assertTrue(dao.getSchools().single().schoolEntity.checked)
        dao.disableSchool(7)
        assertFalse(dao.getSchools().single().schoolEntity.checked)
        dao.clearAll()
        assertTrue(dao.getSchools().isEmpty())
    }

    @Test
    fun storesAndUpdatesTheDeviceRow() = runBlocking {
        val dao = db.getTertiaryDao()
        assertNull(dao.getLatest())

        dao.save(NotificationDeviceEntity(phoneUUID = "uuid-1", sku = "sku-1", fcmToken = "fcm-1"))
        // update puts deviceId 77 and notifications on. insert then changes the UUID and sku, and
        // the assertions require that the fcmToken from save survives both calls.
        dao.update(77, true, 1)
        dao.insert("uuid-2", "sku-2", 1)

        val device = dao.getLatest()!!
        assertEquals(77L, device.deviceId)
        assertTrue(device.receiveNotifications)
        assertEquals("uuid-2", device.phoneUUID)
        assertEquals("sku-2", device.sku)
        assertEquals("fcm-1", device.fcmToken)
        // observeById(1) must emit the same row that getLatest returns, so the saved row has id 1.
        assertEquals(device, dao.observeById(1).first())
    }
}
