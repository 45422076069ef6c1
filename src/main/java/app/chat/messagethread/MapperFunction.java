package app.chat.messagethread;

import app.chat.entity.MessageAndParticipant;

import kotlin.jvm.internal.Intrinsics;

import mapping.Mapping;

public final class MapperFunction implements Mapping {
    public final MessagesThreadRepository owner;

    public MapperFunction(MessagesThreadRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object map(Object input) {
        MessagesThreadRepository owner = this.owner;
        MessageAndParticipant it = (MessageAndParticipant) input;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        return owner.mapper.mapMessage(it);
    }
}
