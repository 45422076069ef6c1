/*
 * Stores schools, sections and filter entries in Room and replaces rows whose keys conflict.
 * Schools are read as SchoolEntitySections, either once or as a Flow that emits again when the
 * tables change, and each school's is_checked is set to 1 or 0 by id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.school.model.FilterEntity
import app.school.model.SchoolEntity
import app.school.model.SchoolEntityInsert
import app.school.model.SchoolEntitySections
import app.school.model.SectionEntity
import app.school.model.SectionEntityInsert
import kotlinx.coroutines.flow.Flow

@Dao
interface OrganizationDao {

    /**
     * Returns the row id of the inserted or replaced school.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchool(school: SchoolEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSections(schools: List<SectionEntityInsert>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeacher(school: SectionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudent(filter: FilterEntity): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchools(schools: List<SchoolEntityInsert>): List<Long>

    @Transaction
    @Query("SELECT * FROM schools")
    fun observeSchools(): Flow<List<SchoolEntitySections>>

    @Query("UPDATE schools SET is_checked = 1 WHERE id = :schoolId")
    suspend fun enableSchool(schoolId: Long)

    @Query("UPDATE schools SET is_checked = 0 WHERE id = :schoolId")
    suspend fun disableSchool(schoolId: Long)

    @Transaction
    @Query("SELECT * FROM schools")
    suspend fun getSchools(): List<SchoolEntitySections>

    /**
     * Deletes only from schools; this query does not touch other tables.
     */
    @Query("DELETE FROM schools")
    suspend fun clearAll()

}
