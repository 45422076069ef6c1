/*
 * Maps rows that join a chat thread with its participants into ChatPageModel values, one per row
 * in input order. A missing thread still yields a model, with empty strings for its text fields
 * and an empty ward list. The current user, read from the owner's getUserId, is left out of both
 * the title's name list and the participant list.
 */
package app.messages;

import androidx.arch.core.util.Function;
import androidx.lifecycle.j_2;

import app.chat.ChatEntity;
import app.chat.entity.ParticipantByChatThread;
import app.chat.entity.ParticipantEntity;
import app.chat.mapper.ChatMapper;
import app.chat.mapper.ContactNameFormatterKt;
import app.chat.model.ChatPageModel;
import participant.ChatParticipant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import collectionutils.ListUtils;
import kotlin.collections.CollectionsKt;

public final class PageMapper implements Function<List<ParticipantByChatThread>, List<ChatPageModel>> {
    /**
     * Source of the ChatMapper and the current user id; both are read again for every row.
     */
    public final MessagesListRepository owner;

    @Override
    public final List<ChatPageModel> apply(List<ParticipantByChatThread> obj) {
        MessagesListRepository messagesListRepository = this.owner;
        List<ParticipantByChatThread> list = obj;
        Intrinsics.checkNotNullParameter(messagesListRepository, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "page");
        ArrayList<ChatPageModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ParticipantByChatThread participantByChatThread : list) {
            ChatMapper chatMapper = messagesListRepository.getMapper();
            ChatEntity chatEntity = participantByChatThread.getChatThread();
            List<ParticipantEntity> list2 = participantByChatThread.getParticipants();
            // Must be non-null, or the userId check below throws.
            String str = messagesListRepository.getUserId();
            Objects.requireNonNull(chatMapper);
            Intrinsics.checkNotNullParameter(list2, "participants");
            Intrinsics.checkNotNullParameter(str, "userId");
            // A null thread gives empty strings for id, term, class, channel and title alike.
            String str2 = chatEntity != null ? chatEntity.getId() : null;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = chatEntity != null ? chatEntity.getTermId() : null;
            if (str3 == null) {
                str3 = "";
            }
            String str4 = chatEntity != null ? chatEntity.getClassId() : null;
            if (str4 == null) {
                str4 = "";
            }
            String str5 = chatEntity != null ? chatEntity.getChannel() : null;
            if (str5 == null) {
                str5 = "";
            }
            String str6 = chatEntity != null ? chatEntity.getTitle() : null;
            if (str6 == null) {
                str6 = "";
            }
            // Other participants, compared by user id; if the current user is the only member,
            // this list ends up empty.
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : list2) {
                if (!Intrinsics.areEqual(((ParticipantEntity) obj2).getUserId(), str)) {
                    arrayList2.add(obj2);
                }
            }
            // The other participants' names, formatted and joined with commas, are passed to
            // resolveChatTitle together with the stored title, which decides the final title.
            String resolveChatTitle = chatMapper.resolveChatTitle(str6, ListUtils.joinToString(arrayList2, ",", null, null, 0, null, ContactNameFormatterKt.getContactNameFormatter(), 30));
            String valueOf = String.valueOf(j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.getAttachmentCount()) : null));
            String str7 = chatEntity != null ? chatEntity.getLastMessage() : null;
            if (str7 == null) {
                str7 = "";
            }
            String str8 = chatEntity != null ? chatEntity.getSentAt() : null;
            if (str8 == null) {
                str8 = "";
            }
            // arrayList3 gets a ChatParticipant for everyone except the current user, with an
            // empty list and empty string for the last two fields.
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (ParticipantEntity participantEntity : list2) {
                if (!Intrinsics.areEqual(participantEntity.getUserId(), str)) {
                    arrayList3.add(new ChatParticipant(participantEntity.getId(), participantEntity.getUserId(), participantEntity.getFirstName(), participantEntity.getLastName(), participantEntity.getAvatarUrl(), participantEntity.getEmail(), participantEntity.getType(), CollectionsKt.emptyList(), ""));
                }
                arrayList4.add(Unit.INSTANCE);
            }
            int intOrZero = j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.getTotalParticipants()) : null);
            boolean booleanOrFalse = j_2.C(chatEntity != null ? Boolean.valueOf(chatEntity.getUnreadMessages()) : null);
            int intOrZero2 = j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.getUnreadMessagesCount()) : null);
            int intOrZero3 = j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.getFlaggedMessage()) : null);
            boolean booleanOrFalse2 = j_2.C(chatEntity != null ? Boolean.valueOf(chatEntity.isFlagged()) : null);
            // A null thread or a null ward list both become an empty list.
            List<String> list3 = chatEntity != null ? chatEntity.getWards() : null;
            if (list3 == null) {
                list3 = CollectionsKt.emptyList();
            }
            // Constructor order: id, term, class, channel, resolved title, attachment text, last
            // message, participants, sent time, unread flag, unread count, total participants,
            // flagged count, flagged flag, wards; swapping two same-typed ints or booleans would
            // still compile.
            arrayList.add(new ChatPageModel(str2, str3, str4, str5, resolveChatTitle, valueOf, str7, arrayList3, str8, booleanOrFalse, intOrZero2, intOrZero, intOrZero3, booleanOrFalse2, list3));
        }
        return arrayList;
    }

    public PageMapper(MessagesListRepository messagesListRepository) {
        this.owner = messagesListRepository;
    }
}
