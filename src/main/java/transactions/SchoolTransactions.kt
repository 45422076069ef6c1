package transactions

import app.db.dao.InsertSchoolsCallable
import app.db.dao.InsertSectionsCallable
import app.db.dao.SchoolDaoImpl
import app.school.model.SchoolEntityInsert
import app.school.model.SectionEntityInsert
import kotlin.coroutines.Continuation

/** Bodies of the school DAO's transactions, run inside Room's withTransaction. */
object SchoolTransactions {

    /** Saves each school, then its sections with their filters. */
    @JvmStatic
    fun saveAll(dao: SchoolDaoImpl, items: List<SchoolEntityInsert>, continuation: Continuation<in List<Long>>): Any =
        InsertSchoolsCallable(dao, items).invoke(continuation)

    /** Replaces each section and its filters. */
    @JvmStatic
    fun replaceAll(dao: SchoolDaoImpl, items: List<SectionEntityInsert>, continuation: Continuation<in List<Long>>): Any =
        InsertSectionsCallable(dao, items).invoke(continuation)
}
