/*
 * Converts a list of chat messages into MessageUI models, one per message and in the same order.
 * For each message it uses the thread source's mapper to build the sender and attachment models,
 * and creates an assignment model only for assignment associations. It also flattens the optional
 * flag details into a FlagDetailsUI, where every missing value becomes an empty string.
 */
package app.chat.thread;

import androidx.arch.core.util.Function;

import com.branelor.chat.message_thread.provider.domain.models.MessageAttachment;
import com.branelor.chat.message_thread.provider.repository.remote.models.FlagDetailsDTO;
import com.branelor.chat.message_thread.provider.repository.remote.models.Reporter;
import com.branelor.rooms.message_thread.ui.models.AssignmentUI;
import com.branelor.rooms.message_thread.ui.models.FlagDetailsUI;
import com.branelor.rooms.message_thread.ui.models.MessageUI;
import com.branelor.rooms.message_thread.ui.models.RecipientUI;
import com.branelor.rooms.message_thread.ui.models.ReporterUI;

import app.rooms.messagethread.MessageThreadMapper;

import chat.Association;
import chat.Message;
import chat.ResourceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListMapper implements Function<List<Message>, List<MessageUI>> {
    public final MessageThreadSource owner;

    public MessageListMapper(MessageThreadSource messageThreadSource) {
        this.owner = messageThreadSource;
    }

    @Override
    public final List<MessageUI> apply(List<Message> obj) {
        MessageThreadSource messageThreadSource = this.owner;
        List list = obj;
        Intrinsics.checkNotNullParameter(messageThreadSource, "this$0");
        Iterable iterable = list;
        Intrinsics.checkNotNullExpressionValue(iterable, "it");
        // Presizes the output to the input's size when the input is a collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator i = iterable.iterator();
        while (true) {
            // Reset for every message so that a message without an assignment never keeps the
            // previous message's assignment.
            AssignmentUI assignmentUI = null;
            if (!i.hasNext()) {
                // An empty input yields an empty list.
                return arrayList;
            }
            Message message = (Message) i.next();
            MessageThreadMapper messageThreadMapper = messageThreadSource.getMapper();
            Intrinsics.checkNotNullExpressionValue(message, "m");
            // The mapper is fetched again for each message; a null mapper throws
            // NullPointerException here.
            Objects.requireNonNull(messageThreadMapper);
            // A message not yet delivered is known by its delivery id
            String str = message.getId().isEmpty() ? message.getDeliveryId() : message.getId();
            String str2 = message.getContent();
            // Every mapped message gets 0 as the first MessageUI argument.
            long j = 0;
            String str3 = message.getCreatedAt();
            String str4 = message.getChatThreadId();
            int i2 = message.getStatus();
            // The sender model is built by the mapper from the message's createdBy value.
            RecipientUI recipientUI = messageThreadMapper.toRecipientUi(message.getCreatedBy());
            Association association = message.getAssociation();
            // Only the mapped association type carries an assignment
            if (association.getType() == ResourceType.RESOURCE_TYPE_ASSIGNMENT) {
                assignmentUI = new AssignmentUI(association.getId(), association.getTitle());
            }
            Iterable iterable2 = message.getMessageAttachments();
            // Each attachment is mapped with the message's creation time, keeping attachment
            // order.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it = iterable2.iterator();
            while (it.hasNext()) {
                arrayList2.add(messageThreadMapper.toMessageAttachmentUi((MessageAttachment) it.next(), message.getCreatedAt()));
            }
            boolean z = message.isFlagged();
            FlagDetailsDTO flagDetails = message.getFlagDetails();
            // With no flag details a FlagDetailsUI is still built, and all its strings are empty.
            String status = flagDetails != null ? flagDetails.getStatus() : null;
            String str5 = "";
            if (status == null) {
                status = str5;
            }
            String messageFlagId = flagDetails != null ? flagDetails.getMessageFlagId() : null;
            if (messageFlagId == null) {
                messageFlagId = str5;
            }
            // getReportedBy is read again for each reporter field; with no reporter, all five
            // fields are empty strings.
            Reporter reportedBy = flagDetails != null ? flagDetails.getReportedBy() : null;
            String firstName = reportedBy != null ? reportedBy.getFirstName() : null;
            if (firstName == null) {
                firstName = str5;
            }
            Reporter reportedBy2 = flagDetails != null ? flagDetails.getReportedBy() : null;
            String friendlyId = reportedBy2 != null ? reportedBy2.getFriendlyId() : null;
            if (friendlyId == null) {
                friendlyId = str5;
            }
            Reporter reportedBy3 = flagDetails != null ? flagDetails.getReportedBy() : null;
            String reporterId = reportedBy3 != null ? reportedBy3.getId() : null;
            if (reporterId == null) {
                reporterId = str5;
            }
            Reporter reportedBy4 = flagDetails != null ? flagDetails.getReportedBy() : null;
            String lastName = reportedBy4 != null ? reportedBy4.getLastName() : null;
            if (lastName == null) {
                lastName = str5;
            }
            Reporter reportedBy5 = flagDetails != null ? flagDetails.getReportedBy() : null;
            String userId = reportedBy5 != null ? reportedBy5.getUserId() : null;
            if (userId == null) {
                userId = str5;
            }
            // Argument order is first name, friendly id, reporter id, last name, user id.
            ReporterUI reporterUI = new ReporterUI(firstName, friendlyId, reporterId, lastName, userId);
            String resolvedAt = flagDetails != null ? flagDetails.getResolvedAt() : null;
            if (resolvedAt == null) {
                resolvedAt = str5;
            }
            // str5 serves as the empty default up to this point; from here on it holds the
            // resolution type when one is present.
            String resolutionType = flagDetails != null ? flagDetails.getResolutionType() : null;
            if (resolutionType != null) {
                str5 = resolutionType;
            }
            // Arguments in order are 0, id, content, an empty string, thread id, status,
            // created-at, sender, assignment, attachments, false, flagged, false, flag details,
            // and a final empty string.
            arrayList.add(new MessageUI(j, str, str2, "", str4, i2, str3, recipientUI, assignmentUI, arrayList2, false, z, false, new FlagDetailsUI(status, messageFlagId, reporterUI, resolvedAt, str5), ""));
        }
    }
}
