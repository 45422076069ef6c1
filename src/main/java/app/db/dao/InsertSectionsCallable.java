/*
 * Inserts each section row and then its filters, returning the section row ids in input order.
 * invoke ignores the continuation and delegates to insertAll, the static form that
 * InsertSchoolsCallable also calls.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.List;

import app.school.model.SectionEntityInsert;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Body of {@link SchoolDaoImpl#insertSections}: each section, then its filters. */
public final class InsertSectionsCallable implements Function1<Continuation<? super List<Long>>, Object> {
    public final SchoolDaoImpl dao;
    public final List<SectionEntityInsert> sections;

    public InsertSectionsCallable(SchoolDaoImpl dao, List<SectionEntityInsert> sections) {
        this.dao = dao;
        this.sections = sections;
    }

    @Override
    public Object invoke(Continuation<? super List<Long>> continuation) {
        return insertAll(dao, sections);
    }

    static List<Long> insertAll(SchoolDaoImpl dao, List<SectionEntityInsert> sections) {
        final List<Long> ids = new ArrayList<>();
        for (SectionEntityInsert section : sections) {
            ids.add(dao.__insertionAdapterOfSectionEntity.insertAndReturnId(section.getSection()));
            // Filters are inserted without keeping their ids. An empty section list inserts
            // nothing and returns an empty list.
            dao.__insertionAdapterOfFilterEntity.insert(section.getFilters());
        }
        return ids;
    }
}
