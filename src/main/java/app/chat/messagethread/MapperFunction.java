/*
 * Adapts the owning MessagesThreadRepository's mapper into a Function, so that each
 * MessageAndParticipant passed to apply is turned into a chat Message.
 */
package app.chat.messagethread;

import androidx.arch.core.util.Function;

import app.chat.entity.MessageAndParticipant;
import chat.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MapperFunction implements Function<MessageAndParticipant, Message> {
    public final MessagesThreadRepository owner;

    public MapperFunction(MessagesThreadRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Message apply(MessageAndParticipant input) {
        MessagesThreadRepository owner = this.owner;
        MessageAndParticipant it = input;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The mapper is fetched from the repository on every call instead of being cached in this
        // object.
        return owner.getMapper().toMessageResponseFromModel(it);
    }
}
