/*
 * For each school, it inserts the school row and keeps its row id, then inserts that school's
 * sections and filters through InsertSectionsCallable.insertAll. invoke ignores the continuation
 * and returns only the school ids, in input order. Section ids are dropped, and an empty list
 * gives an empty result.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.List;

import app.school.model.SchoolEntityInsert;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Body of {@link SchoolDaoImpl#insertSchools}: each school, then its sections with their filters. */
public final class InsertSchoolsCallable implements Function1<Continuation<? super List<Long>>, Object> {
    public final SchoolDaoImpl dao;
    public final List<SchoolEntityInsert> schools;

    public InsertSchoolsCallable(SchoolDaoImpl dao, List<SchoolEntityInsert> schools) {
        this.dao = dao;
        this.schools = schools;
    }

    @Override
    public Object invoke(Continuation<? super List<Long>> continuation) {
        final List<Long> ids = new ArrayList<>();
        for (SchoolEntityInsert school : schools) {
            ids.add(dao.__insertionAdapterOfSchoolEntity.insertAndReturnId(school.getSchoolEntity()));
            InsertSectionsCallable.insertAll(dao, school.getSections());
        }
        return ids;
    }
}
