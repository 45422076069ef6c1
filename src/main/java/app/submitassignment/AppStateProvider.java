package app.submitassignment;

import android.app.Application;

import app.auth4.AuthRepository;
import app.assignments.sync.AssignmentRepository;
import app.chat.messagethread.MessagesThreadRepository;
import app.client.WardRepository;
import attachments2.AttachmentsRepository;
import classes.repository.ClassesRepository;
import submitassignment.SubmitAssignmentGateway;

public final class AppStateProvider implements tm.a_2 {
    public final tm.a_2<Application> application;
    public final tm.a_2<AuthRepository> sessionManager;
    public final tm.a_2<SubmitAssignmentGateway> analyticsTracker;
    public final tm.a_2<ClassesRepository> notificationProvider;
    public final tm.a_2<MessagesThreadRepository> featureFlags;
    public final tm.a_2<WardRepository> preferenceStore;
    public final tm.a_2<SubmissionMapper> clientFactory;
    public final tm.a_2<AttachmentsRepository> cacheProvider;
    public final tm.a_2<AssignmentRepository> networkProvider;

    public AppStateProvider(tm.a_2<Application> application, tm.a_2<AuthRepository> sessionManager, tm.a_2<SubmitAssignmentGateway> analyticsTracker, tm.a_2<ClassesRepository> notificationProvider, tm.a_2<MessagesThreadRepository> featureFlags, tm.a_2<WardRepository> preferenceStore, tm.a_2<SubmissionMapper> clientFactory, tm.a_2<AttachmentsRepository> cacheProvider, tm.a_2<AssignmentRepository> networkProvider) {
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

    public static AppStateProvider create(tm.a_2<Application> application, tm.a_2<AuthRepository> sessionManager, tm.a_2<SubmitAssignmentGateway> analyticsTracker, tm.a_2<ClassesRepository> notificationProvider, tm.a_2<MessagesThreadRepository> featureFlags, tm.a_2<WardRepository> preferenceStore, tm.a_2<SubmissionMapper> clientFactory, tm.a_2<AttachmentsRepository> cacheProvider, tm.a_2<AssignmentRepository> networkProvider) {
        return new AppStateProvider(application, sessionManager, analyticsTracker, notificationProvider, featureFlags, preferenceStore, clientFactory, cacheProvider, networkProvider);
    }

    @Override
    public Object get() {
        return new SubmitAssignmentViewModel(application.get(), sessionManager.get(), analyticsTracker.get(), notificationProvider.get(), featureFlags.get(), preferenceStore.get(), clientFactory.get(), cacheProvider.get(), networkProvider.get());
    }
}
