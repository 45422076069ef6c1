/*
 * Builds a SubmitAssignmentViewModel from nine injected providers, one for each constructor
 * argument. The providers are stored when the object is built, either directly or through the
 * static create method. Each get call asks every one of them for a value and passes the nine
 * results, in field order, to the view model's constructor, so every call makes a new view model.
 */
package app.submitassignment;

import android.app.Application;

import app.auth4.AuthRepository;
import app.assignments.sync.AssignmentRepository;
import app.chat.messagethread.MessagesThreadRepository;
import app.client.WardRepository;
import attachments2.AttachmentsRepository;
import classes.repository.ClassesRepository;
import submitassignment.SubmitAssignmentGateway;

public final class AppStateProvider implements javax.inject.Provider<SubmitAssignmentViewModel> {
    /**
     * The field names do not match the types they supply, so go by each field's generic type, not
     * its name; the order of these fields is the order of the view model's constructor arguments.
     */
    public final javax.inject.Provider<Application> application;
    public final javax.inject.Provider<AuthRepository> sessionManager;
    public final javax.inject.Provider<SubmitAssignmentGateway> analyticsTracker;
    public final javax.inject.Provider<ClassesRepository> notificationProvider;
    public final javax.inject.Provider<MessagesThreadRepository> featureFlags;
    public final javax.inject.Provider<WardRepository> preferenceStore;
    public final javax.inject.Provider<SubmissionMapper> clientFactory;
    public final javax.inject.Provider<AttachmentsRepository> cacheProvider;
    public final javax.inject.Provider<AssignmentRepository> networkProvider;

    public AppStateProvider(javax.inject.Provider<Application> application, javax.inject.Provider<AuthRepository> sessionManager, javax.inject.Provider<SubmitAssignmentGateway> analyticsTracker, javax.inject.Provider<ClassesRepository> notificationProvider, javax.inject.Provider<MessagesThreadRepository> featureFlags, javax.inject.Provider<WardRepository> preferenceStore, javax.inject.Provider<SubmissionMapper> clientFactory, javax.inject.Provider<AttachmentsRepository> cacheProvider, javax.inject.Provider<AssignmentRepository> networkProvider) {
        this.application = application;
        this.sessionManager = sessionManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationProvider = notificationProvider;
        this.featureFlags = featureFlags;
        this.preferenceStore = preferenceStore;
        this.clientFactory = clientFactory;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Static factory that takes the same nine providers in the same order as the constructor and
     * only calls it.
     */
    public static AppStateProvider create(javax.inject.Provider<Application> application, javax.inject.Provider<AuthRepository> sessionManager, javax.inject.Provider<SubmitAssignmentGateway> analyticsTracker, javax.inject.Provider<ClassesRepository> notificationProvider, javax.inject.Provider<MessagesThreadRepository> featureFlags, javax.inject.Provider<WardRepository> preferenceStore, javax.inject.Provider<SubmissionMapper> clientFactory, javax.inject.Provider<AttachmentsRepository> cacheProvider, javax.inject.Provider<AssignmentRepository> networkProvider) {
        return new AppStateProvider(application, sessionManager, analyticsTracker, notificationProvider, featureFlags, preferenceStore, clientFactory, cacheProvider, networkProvider);
    }

    @Override
    public SubmitAssignmentViewModel get() {
        // Each provider's get runs here on every call, not at construction, so those providers
        // decide whether the arguments are fresh or shared objects.
        return new SubmitAssignmentViewModel(application.get(), sessionManager.get(), analyticsTracker.get(), notificationProvider.get(), featureFlags.get(), preferenceStore.get(), clientFactory.get(), cacheProvider.get(), networkProvider.get());
    }
}
