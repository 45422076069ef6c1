/*
 * Maps a folder id to a LiveData of that folder's contents. The source depends on whether the
 * owner's current class event carries a non-empty class id. With a class id, it observes the
 * file-list flow keyed by the id as a string. Otherwise it observes the folder flow keyed by the
 * long id. In both cases each emission is mapped through FolderTarget or FolderSource, built with
 * the same id.
 */
package app.documents.ui;

import androidx.lifecycle.BooleanExtensions;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.classes.model.ClassModel;
import app.coroutines.FolderSource;
import app.coroutines.FolderTarget;
import app.di3.Event;

import di.DocumentsRepository;
import di.FilesListResource;
import di.FolderResource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import mapping.Mapping;

public final class FolderSwitchMapper implements Mapping {
    public final DocumentsListViewModel owner;

    public FolderSwitchMapper(DocumentsListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object map(Object input) {
        DocumentsListViewModel owner = this.owner;
        Long folderID = (Long) input;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // getValue reads the current snapshot; a null event, null content or null id all leave
        // hasClassId null, which selects the folder branch.
        Event<ClassModel> events = owner.classResult.getValue();

        ClassModel model;
        String classId;
        Boolean hasClassId;
        if (events != null && (model = events.content) != null && (classId = model.id) != null) {
            // An empty id gives false, which also selects the folder branch.
            hasClassId = classId.length() > 0;
        } else {
            hasClassId = null;
        }
        LiveData liveData;
        if (BooleanExtensions.isTrue(hasClassId)) {
            DocumentsRepository repository = owner.documentsRepository;
            // The Long is turned into text, for example 42 gives "42".
            String folderId = String.valueOf(folderID);
            Objects.requireNonNull(repository);

            liveData = Transformations.map(
                    FlowLiveDataConversions.asLiveData(new FilesListResource(repository, folderId).flow),
                    new FolderTarget(folderID, 1));
        } else {
            DocumentsRepository repository = owner.documentsRepository;
            // In this branch a null folderID throws before unboxing; for example 42 becomes
            // folderId 42L.
            Intrinsics.checkNotNullExpressionValue(folderID, "folderID");
            long folderId = folderID;
            Objects.requireNonNull(repository);

            liveData = Transformations.map(
                    FlowLiveDataConversions.asLiveData(new FolderResource(repository, folderId).flow),
                    new FolderSource(folderID, 1));
        }

        return liveData;
    }
}
