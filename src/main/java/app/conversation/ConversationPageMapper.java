/*
 * Converts a list of ChatPageModel pages into ConversationPage items for the messages list view
 * model, keeping input order. The owner's ConversationMapper is fetched for each page but only
 * null-checked. Each page's participants become ParticipantUI entries whose role label is a string
 * resource picked from the participant type, while the other page fields are copied straight
 * across.
 */
package app.conversation;

import androidx.arch.core.util.Function;

import app.chat.model.ChatPageModel;
import app.conversation.mapper.ConversationMapper;

import com.branelor.southeastky.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import participants.ParticipantUI;

import kotlin.collections.CollectionsKt;
import participant.ChatParticipant;

public final class ConversationPageMapper implements Function<List<ChatPageModel>, List<ConversationPage>> {
    /**
     * View model whose mapper is fetched once per page; it must be non-null, since apply checks it
     * before reading anything.
     */
    public final MessagesListViewModel owner;

    @Override
    public final List<ConversationPage> apply(List<ChatPageModel> obj) {
        MessagesListViewModel messagesListViewModel = this.owner;
        Iterable<ChatPageModel> iterable = obj;
        Intrinsics.checkNotNullParameter(messagesListViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(iterable, "page");
        // Capacity comes from the input size when it is a Collection, otherwise a default of 10.
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ChatPageModel chatPageModel : iterable) {
            ConversationMapper conversationMapper = messagesListViewModel.getMapper();
            Intrinsics.checkNotNullExpressionValue(chatPageModel, "it");
            // Throws NullPointerException when the view model has no mapper, even though no mapper
            // method is called.
            Objects.requireNonNull(conversationMapper);
            String str = chatPageModel.id;
            String str2 = chatPageModel.title;
            String str3 = chatPageModel.attachmentCount;
            String str4 = chatPageModel.sentAt;
            int i = chatPageModel.unreadMessagesCount;
            Iterable<ChatParticipant> iterable2 = chatPageModel.participants;
            Intrinsics.checkNotNullParameter(iterable2, "participants");
            // arrayList2 is the participant list that ends up in the ConversationPage.
            List arrayList2 = new ArrayList();
            Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (ChatParticipant chatParticipant2 : iterable2) {
                Intrinsics.checkNotNullParameter(chatParticipant2, "participant");
                // Role label: PARTICIPANT_TYPE_STAFF gives staff_participant,
                // PARTICIPANT_TYPE_STUDENT gives student_participant, and any other type,
                // including null, falls back to guardian_participant.
                arrayList3.add(Boolean.valueOf(arrayList2.add(new ParticipantUI(chatParticipant2.id, chatParticipant2.firstName, chatParticipant2.lastName, chatParticipant2.avatarUrl, Intrinsics.areEqual(chatParticipant2.type, "PARTICIPANT_TYPE_STAFF") ? R.string.staff_participant : Intrinsics.areEqual(chatParticipant2.type, "PARTICIPANT_TYPE_STUDENT") ? R.string.student_participant : R.string.guardian_participant))));
            }
            arrayList.add(new ConversationPage(str, str2, str3, str4, i, arrayList2, chatPageModel.lastMessage, chatPageModel.totalParticipants, chatPageModel.flaggedMessage, chatPageModel.isFlagged, chatPageModel.wards));
        }
        return arrayList;
    }

    public ConversationPageMapper(MessagesListViewModel messagesListViewModel) {
        this.owner = messagesListViewModel;
    }
}
