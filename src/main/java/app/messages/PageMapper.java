package app.messages;

import androidx.arch.core.util.Function;
import androidx.lifecycle.j_2;

import app.chat.ChatEntity;
import app.chat.entity.ParticipantByChatThread;
import app.chat.entity.ParticipantEntity;
import app.chat.mapper.ChatMapper;
import app.chat.mapper.ContactNameFormatter;
import app.chat.model.ChatPageModel;
import app.chat.model.ChatParticipant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import vm.l_2;
import vm.p_2;
import vm.r_2;

public final class PageMapper implements Function {
    public final MessagesListRepository owner;

    @Override
    public final Object apply(Object obj) {
        MessagesListRepository messagesListRepository = this.owner;
        List<ParticipantByChatThread> list = (List) obj;
        Intrinsics.checkNotNullParameter(messagesListRepository, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "page");
        ArrayList<ChatPageModel> arrayList = new ArrayList<>(l_2.E(list, 10));
        for (ParticipantByChatThread participantByChatThread : list) {
            ChatMapper chatMapper = messagesListRepository.mapper;
            ChatEntity chatEntity = participantByChatThread.chatThread;
            List<ParticipantEntity> list2 = participantByChatThread.participants;
            String str = messagesListRepository.userId;
            Objects.requireNonNull(chatMapper);
            Intrinsics.checkNotNullParameter(list2, "participants");
            Intrinsics.checkNotNullParameter(str, "userId");
            String str2 = chatEntity != null ? chatEntity.id : null;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = chatEntity != null ? chatEntity.termId : null;
            if (str3 == null) {
                str3 = "";
            }
            String str4 = chatEntity != null ? chatEntity.classId : null;
            if (str4 == null) {
                str4 = "";
            }
            String str5 = chatEntity != null ? chatEntity.channel : null;
            if (str5 == null) {
                str5 = "";
            }
            String str6 = chatEntity != null ? chatEntity.title : null;
            if (str6 == null) {
                str6 = "";
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : list2) {
                if (!Intrinsics.areEqual(((ParticipantEntity) obj2).userId, str)) {
                    arrayList2.add(obj2);
                }
            }
            String resolveChatTitle = chatMapper.resolveChatTitle(str6, p_2.Z(arrayList2, ",", null, null, 0, null, ContactNameFormatter.INSTANCE, 30));
            String valueOf = String.valueOf(j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.attachmentCount) : null));
            String str7 = chatEntity != null ? chatEntity.lastMessage : null;
            if (str7 == null) {
                str7 = "";
            }
            String str8 = chatEntity != null ? chatEntity.sentAt : null;
            if (str8 == null) {
                str8 = "";
            }
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList(l_2.E(list2, 10));
            for (ParticipantEntity participantEntity : list2) {
                if (!Intrinsics.areEqual(participantEntity.userId, str)) {
                    arrayList3.add(new ChatParticipant(participantEntity.id, participantEntity.userId, participantEntity.firstName, participantEntity.lastName, participantEntity.avatarUrl, participantEntity.email, participantEntity.type, null, null, 384));
                }
                arrayList4.add(Unit.INSTANCE);
            }
            int intOrZero = j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.totalParticipants) : null);
            boolean booleanOrFalse = j_2.C(chatEntity != null ? Boolean.valueOf(chatEntity.unreadMessages) : null);
            int intOrZero2 = j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.unreadMessagesCount) : null);
            int intOrZero3 = j_2.z(chatEntity != null ? Integer.valueOf(chatEntity.flaggedMessage) : null);
            boolean booleanOrFalse2 = j_2.C(chatEntity != null ? Boolean.valueOf(chatEntity.isFlagged) : null);
            List<String> list3 = chatEntity != null ? chatEntity.wards : null;
            if (list3 == null) {
                list3 = r_2.t;
            }
            arrayList.add(new ChatPageModel(str2, str3, str4, str5, resolveChatTitle, valueOf, str7, arrayList3, str8, booleanOrFalse, intOrZero2, intOrZero, intOrZero3, booleanOrFalse2, null, list3, 16384));
        }
        return arrayList;
    }

    public PageMapper(MessagesListRepository messagesListRepository) {
        this.owner = messagesListRepository;
    }
}
