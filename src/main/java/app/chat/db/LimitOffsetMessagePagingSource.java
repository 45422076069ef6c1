/*
 * Turns each page of message rows from a Room limit/offset query into MessageEntity objects paired
 * with their author's ParticipantEntity. convertRows reads the cursor twice. The first pass
 * collects the authors' ids, which are handed to the dao in one call. The second pass builds each
 * message and looks up its author in the same map.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.chat.entity.AssociationEntity;
import app.chat.entity.FlagDetailsEntity;
import app.chat.entity.MessageAndParticipant;
import app.chat.entity.MessageEntity;
import app.chat.entity.ParticipantEntity;

/** Pages of the messages of a chat thread, each with the participant who wrote it. */
public class LimitOffsetMessagePagingSource extends LimitOffsetDataSource<MessageAndParticipant> {

    /**
     * Supplies the participant loader and the attachment converter used while converting rows.
     */
    public final MessageDaoImpl dao;

    public LimitOffsetMessagePagingSource(MessageDaoImpl dao, RoomDatabase database, RoomSQLiteQuery query,
            boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(database, query, inTransaction, registerObserverImmediately, tables);
        this.dao = dao;
    }

    @Override
    protected List<MessageAndParticipant> convertRows(Cursor cursor) {
        final int createdBy = CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
        final ArrayMap<String, ParticipantEntity> participants = new ArrayMap<>();
        // Keys are the distinct created_by values, so a repeated author adds no second key. Each
        // value starts as null.
        while (cursor.moveToNext()) {
            participants.put(cursor.getString(createdBy), null);
        }
        // Rewinds to before the first row so the second loop starts again at row 0.
        cursor.moveToPosition(-1);
        dao.loadParticipantsByUserId(participants);
        final List<MessageAndParticipant> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Flag details exist only when flag_status is not NULL; the other three flag columns
            // may still be null.
            final FlagDetailsEntity flagDetails = cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "flag_status"))
                    ? null
                    : new FlagDetailsEntity(string(cursor, "flag_status"), string(cursor, "message_flag_id"),
                            string(cursor, "resolved_at"), string(cursor, "resolution_type"));
            final MessageEntity message = new MessageEntity(
                    string(cursor, "message_id"),
                    string(cursor, "backendId"),
                    string(cursor, "chat_thread_id"),
                    string(cursor, "content"),
                    string(cursor, "created_at"),
                    dao.attachmentConverter.parseAttachments(string(cursor, "attachments")),
                    new AssociationEntity(string(cursor, "association_id"), string(cursor, "title"),
                            string(cursor, "association_type")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status")),
                    cursor.getString(createdBy),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "flagged")) != 0,
                    string(cursor, "flag_id"),
                    flagDetails);
            // The author is whatever the map holds for that id after the dao call, or null if
            // nothing was stored there.
            result.add(new MessageAndParticipant(message, participants.get(cursor.getString(createdBy))));
        }
        return result;
    }

    /**
     * Returns null for an SQL NULL. A missing column makes getColumnIndexOrThrow throw.
     */
    private static String string(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
