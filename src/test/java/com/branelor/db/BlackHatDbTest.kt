package com.branelor.db

import androidx.room.Room
import app.school.model.FilterEntity
import app.school.model.NotificationDeviceEntity
import app.school.model.NotificationGroupEntity
import app.school.model.SchoolEntity
import app.school.model.SchoolEntityInsert
import app.school.model.SectionEntity
import app.school.model.SectionEntityInsert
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

    private fun school(id: Long, checked: Boolean) =
        SchoolEntity(id, "School $id", "alias$id", "token$id", checked, true, false, "Open", "toggle")

    @Test
    fun storesSchoolsWithTheirSectionsAndFilters() = runBlocking {
        val dao = db.getSecondaryDao()
        val section = SectionEntity(31, "News", "news", "[]", 2, "[\"filters\"]", 7, 0)
        val filter = FilterEntity(5, "Sports", 1, 31)
        dao.insertSchools(listOf(SchoolEntityInsert(school(7, false), listOf(SectionEntityInsert(section, listOf(filter))))))

        val stored = dao.getSchools().single()
        assertEquals(school(7, false), stored.schoolEntity)
        assertEquals(section, stored.sections.single().sectionEntity)
        assertEquals(listOf(filter), stored.sections.single().filters)
        assertEquals(stored, dao.observeSchools().first().single())
    }

    @Test
    fun checksAndUnchecksASchool() = runBlocking {
        val dao = db.getSecondaryDao()
        dao.insertSchools(listOf(SchoolEntityInsert(school(7, false), emptyList())))

        dao.deleteSchool(7)
        assertTrue(dao.getSchools().single().schoolEntity.checked)
        dao.deleteSection(7)
        assertFalse(dao.getSchools().single().schoolEntity.checked)
        dao.clearAll()
        assertTrue(dao.getSchools().isEmpty())
    }

    @Test
    fun storesNotificationGroupsAndTheirCheckedState() = runBlocking {
        val dao = db.getPrimaryDao()
        dao.insertAll(listOf(NotificationGroupEntity(1, "Sports", false, 7), NotificationGroupEntity(2, "PTA", true, 7)))

        assertEquals(listOf("Sports", "PTA"), dao.getAll().map { it.name })
        dao.markRead(1)
        assertTrue(dao.getById(1)!!.isChecked)
        dao.deleteById(2)
        assertFalse(dao.observeAll().first().first { it.id == 2L }.isChecked)
        dao.deleteAll()
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun storesAndUpdatesTheDeviceRow() = runBlocking {
        val dao = db.getTertiaryDao()
        assertNull(dao.getLatest())

        dao.save(NotificationDeviceEntity(phoneUUID = "uuid-1", sku = "sku-1", fcmToken = "fcm-1"))
        dao.update(77, true, 1)
        dao.insert("uuid-2", "sku-2", 1)

        val device = dao.getLatest()!!
        assertEquals(77L, device.deviceId)
        assertTrue(device.receiveNotifications)
        assertEquals("uuid-2", device.phoneUUID)
        assertEquals("sku-2", device.sku)
        assertEquals("fcm-1", device.fcmToken)
        assertEquals(device, dao.observeById(1).first())
    }
}
