package components;

import android.app.Application;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.ComponentFactory;
import app.badges.api.ApolloClientProvider;
import app.badges.api.BadgeRepository;
import app.badges.api.BadgeRepositoryImpl;
import app.badges.api.BadgesNotifier;
import app.badges.subscriptions.BadgeParser;
import app.badges.subscriptions.NewInstanceFactory;
import app.classes.mapper.ClassesMapper;
import app.classes.menu.ClassSectionMenuFactory;
import app.classsection.menu.ClassSectionMenuViewModel;
import app.di.providers.MiscProviderFactory;
import app.realtime.AuthHeaderInterceptor;
import app.realtime.SubscriptionFactory;
import app.classes.api.ClassApi;
import app.di.providers.ClassInfoFragmentFactoryProvider;
import classes.repository.ClassesRepository;
import classinfo.ui.ClassInfoViewModel;
import classinfo.ui.CurrentClassUseCase;
import com.branelor.rooms.class_info.ui.ClassInfoFragment;
import domain.ClassInfoUseCaseImpl;
import staff.repository.StaffRepositoryImpl;
import classes.repository.ClassesTeachersApi;
import com.branelor.class_section_menu.ClassSectionMenuFragment;
// Class stream and classwork
import app.di.providers.StreamsFragmentFactoryProvider;
import com.branelor.classwork.ui.ClassworkListFragment;
import com.branelor.rooms.streams.ui.StreamsFragment;
import app.auth.LoginViewModel;
import app.auth.TermsOfUseViewModel;
import app.auth.ViewModelFactory;
import app.auth.mapping.AuthTokenMapper;
import app.auth2.AppAuthenticator;
import app.auth4.AuthApi;
import app.auth4.AuthInterceptor;
import app.auth4.AuthRepository;
import app.client.ClientApi;
import app.client.WardRepository;
import app.db.dao.ChatDao;
import app.db.dao.OrganizationDao;
import app.network2.HomeService;
import app.schools.ContextSchoolsProvider;
import app.handlers.BaseFragment;
import app.di.AppModule;
import app.assessment.submit.AssignmentsModule;
import app.assignments.api.AssignmentsApi;
import app.di.database.MultiBindingProvider;
import app.di.providers.AssessmentProviderFactory;
import app.di.providers.ConstantProviderFactory;
import app.di.providers.CoreProviderFactory;
import app.di.providers.LoginFragmentFactoryProvider;
import app.di.providers.RepositoryProviderFactory;
import app.documents.api.DirectoryApi;
import app.di3.EncryptedPreferences;
import app.factories.usecase.OrganizationRepository;
import app.factories.usecase.UseCaseProvider;
import app.interceptors.RequestInterceptor;
import app.interceptors.SectionsRequestInterceptor;
import app.manager.ManagerFunctionsHolder;

import com.branelor.app.application.BlackHatApplication;
import com.branelor.auth.login.ui.LoginFragment;
import com.branelor.auth.login.ui.TermsOfUseFragment;
import com.branelor.db.BlackHatDb;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import di.singletons.DispatchersProvider;
import assessments.AssessmentApi;
import appservice.AppService;
import di2.AssignmentsApiProvider;
import di2.GsonConverterFactoryProvider;
import di2.RetrofitBuilderProvider;
import di2.RetrofitProvider;

import feed.mapping.FeedMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import mapper.RoomsMapper;

import apimodule.ApiModule;
import chat.ChatModule;
import core.DatabaseModule;
import livefeed.LiveFeedAPI;
import modules.LiveFeedModule;
import modules.TextInputBindings;

import javax.inject.Provider;
import app.assessment.submit.InstanceProvider;
import app.assessment.submit.QuestionUiMapper;
import app.assessment.submit.SubmitAssessmentViewModel;
import assessments2.AssessmentMapper;
import assessments2.AssessmentsProvider;
import com.branelor.rooms.assessments.graded_view.GradedAssessmentFragment;
import com.branelor.rooms.assessments.submit_view.SubmitAssessmentFragment;
import graded.assessment.view.GradedAssessmentViewModel;
import graded.assessment.view.GradedItemMapper;

import app.galrorix.DeviceMapper;
import app.galrorix.SchoolNotificationRepository;
import base.OrgMenuViewModel;
import app.di.providers.MainActivityFactoryProvider;
import app.main.activity.MainActivityViewModel;
import app.main.activity.SimpleProvider;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.z_base.EmptyFragment;
import schoolapi.SchoolAppApi;

import okhttp3.OkHttpClient;

import organizations.api.OrganizationsApi;

import retrofit2.Retrofit;
import app.attachments3.AttachmentListViewModel;
import app.attachments3.AttachmentsBottomSheetDialog;
import app.attachments3.AttachmentsViewModel;
import app.di.providers.AttachmentFragmentFactoryProvider;
import app.providers4.SessionProvider;
import app.providers4.SessionStore;
import app.di.providers.AttachmentViewerFragmentFactoryProvider;
import attachments2.AttachmentApi;
import attachments2.AttachmentsRepository;
import com.branelor.attachments.AttachmentViewerFragment;
import com.branelor.gallery.GalleryActivity;
import retrofit2.converter.gson.GsonConverterFactory;
import app.attachment.ui.AttachmentUiMapper;
import app.classwork.ui.BranchProvider;
import app.classwork.ui.ClassworkListViewModel;
import app.classwork.ui.ComposedProvider;
import app.posts.factory.PostListViewModelFactory;
import app.stream.StreamsViewModel;
import app.stream.ui.AttachmentsUIMapper;
import attachments.mapper.Navigator;
import attachments.mapper.StreamDtoMapper;
import classroom.stream.StreamApi;
import pagination.ClassworkDataSourceFactory;

import app.api.JsonApi;
import app.di.providers.FeatureProviderFactory;
import app.di.store.StoreProvider;
import app.documents.ui.FormsApiProvider;
import app.factories.presenter.FormsResponseMapper;
import app.forms.data.FormsGateway;
import app.forms.data.ModuleProvider;
import app.forms.search.FormSearchSourceFactory;
import app.forms.ui.FormsV2ListViewModel;
import com.branelor.media.forms_v2.ui.FormsV2ListFragment;
import core.RetrofitApiModule;
import forms.FormsRemoteSource;
import formdetails.FormDetailsViewModel;
import forms.network.FormsApi;

// Messaging
import app.chat.api.ChatThreadApi;
import app.chat.api2.ChatThreadService;
import app.chat.dao.UserStore;
import app.chat.db.MediaRemoteDataSource;
import app.chat.mapper.ChatMapper;
import app.chat.messagethread.MessagesThreadRepository;
import app.chat.messagethread.RepositoryProvider;
import app.chat.thread.MessageThreadPagingSourceFactory;
import app.chat.thread.MessageThreadSource;
import app.conversation.ConversationPageFactory;
import app.conversation.MessagesListViewModel;
import app.conversation.mapper.ConversationMapper;
import app.di.providers.MessageThreadWorkerFactoryProvider;
import app.messages.MessagePageFactory;
import app.messages.MessagesListRepository;
import app.prefs.Preferences;
import app.rooms.messagethread.MessageThreadMapper;
import app.rooms.messagethread.MessagesThreadMembersViewModel;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.rooms.messagethread.ThreadAttachmentsPagedList;
import app.socket.SocketConfig;
import com.branelor.chat.messages.list.provider.repository.local.MessagesListDB;
import com.branelor.rooms.message_thread.ui.worker.MessageThreadWorker;

/**
 * The application's object graph: it creates the program's providers, hands each its dependencies and
 * keeps the single instances. Android classes get their members through [androidInjector].
 */
public final class AppComponent implements AndroidInjector<BlackHatApplication> {

    /**
     * This refers to this object itself.
     */
    public final AppComponent appComponent = this;

    public final AppModule appModule;
    public final DatabaseModule databaseModule = new DatabaseModule();
    public final ApiModule apiModule = new ApiModule();
    public final up.e0_2 organizationModule = new up.e0_2();
    public final androidx.emoji2.text.l_2 assessmentsModule = new androidx.emoji2.text.l_2();
    public final AssignmentsModule assignmentsModule = new AssignmentsModule();
    public final ChatModule chatModule = new ChatModule();
    public final LiveFeedModule liveFeedModule = new LiveFeedModule();
    public final TextInputBindings homeModule = new TextInputBindings();
    /**
     * This runs as a field initializer, before the constructor body and so before initialize().
     * ActivitySubcomponent only stores the reference, and it must not call any provider in its
     * constructor, because every provider field is still null then.
     */
    public final ActivitySubcomponent activitySubcomponent = new ActivitySubcomponent(this);

    public final Provider<Application> applicationProvider;
    public Provider<ManagerFunctionsHolder> managerFunctionsHolderProvider;
    public Provider<EncryptedPreferences> encryptedPreferencesProvider;
    public Provider<BlackHatDb> blackHatDbProvider;
    public Provider<OrganizationDao> organizationDaoProvider;
    public Provider<SectionsRequestInterceptor> sectionsRequestInterceptorProvider;
    public Provider<RequestInterceptor> requestInterceptorProvider;
    public Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    public Provider<String> baseUrlProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<OrganizationsApi> organizationsApiProvider;
    public Provider<AssessmentApi> assessmentApiProvider;
    public Provider<AssignmentsApi> assignmentsApiProvider;
    public Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;
    public Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;
    public Provider<AppService> appServiceProvider;
    public Provider<String> chatUrlProvider;
    public Provider<ChatDao> chatDaoProvider;
    public Provider<LiveFeedAPI> liveFeedApiProvider;
    public Provider<HomeService> homeServiceProvider;
    public Provider<ContextSchoolsProvider> schoolsProvider;
    public Provider<String> filesUrlProvider;
    public Provider<Retrofit> filesRetrofitProvider;
    public Provider<DirectoryApi> directoryApiProvider;
    public Provider<FeedMapper> feedMapperProvider;
    public Provider<Long> organizationIdProvider;
    public Provider<OrganizationRepository> organizationRepositoryProvider;
    public Provider<AuthInterceptor> authInterceptorProvider;
    public Provider<String> authUrlProvider;
    public Provider<OkHttpClient> authOkHttpClientProvider;
    public Provider<Retrofit> authRetrofitProvider;
    public Provider<AuthApi> authApiProvider;
    public Provider<AuthTokenMapper> authTokenMapperProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<AppAuthenticator> appAuthenticatorProvider;
    public Provider<OkHttpClient> clientOkHttpClientProvider;
    public Provider<Retrofit> clientRetrofitProvider;
    public Provider<ClientApi> clientApiProvider;
    public Provider<WardRepository> wardRepositoryProvider;
    public Provider<Integer> clientIdProvider;
    public Provider<DispatchersProvider> dispatchersProvider;
    public Provider<LoginViewModel> loginViewModelProvider;
    public Provider<TermsOfUseViewModel> termsOfUseViewModelProvider;
    // Class stream and classwork
    public Provider<Retrofit> roomsRetrofitProvider;
    public Provider<Navigator> streamRepositoryProvider;
    public Provider<StreamsViewModel> streamsViewModelProvider;
    public Provider<ClassworkListViewModel> classworkListViewModelProvider;
    // Attachments
    public Provider<AttachmentApi> attachmentApiProvider;
    public Provider<AttachmentsRepository> attachmentsRepositoryProvider;
    // Forms
    public final RetrofitApiModule retrofitApiModule = new RetrofitApiModule();
    public Provider<OkHttpClient> formsOkHttpClientProvider;
    public Provider<FormsApi> formsApiProvider;
    public Provider<FormsRemoteSource> formsRemoteSourceProvider;
    public Provider<app.di.store.FormMapper> formMapperProvider;
    public Provider<FormSearchSourceFactory> formSearchSourceFactoryProvider;
    public Provider<FormsV2ListViewModel> formsV2ListViewModelProvider;
    public Provider<JsonApi> jsonApiProvider;
    public Provider<FormsGateway> formsGatewayProvider;
    public Provider<FormDetailsViewModel> formDetailsViewModelProvider;

    // Assessments
    public Provider<AssessmentsProvider> assessmentsProvider;
    public Provider<SubmitAssessmentViewModel> submitAssessmentViewModelProvider;
    public Provider<GradedAssessmentViewModel> gradedAssessmentViewModelProvider;
    // Settings
    public Provider<notifications3.NotificationsRepository> notificationsRepositoryProvider;
    public Provider<app.settings.SettingsViewModel> settingsViewModelProvider;
    // School sections: home and feeds, dining, push devices
    public Provider<app.galrorix.SchoolNotificationRepository> schoolNotificationRepositoryProvider;
    public Provider<app.home.feed.HomeViewModel> homeViewModelProvider;
    public Provider<app.valsalin.ValsaLinViewModel> valsaLinViewModelProvider;
    public Provider<app.listeners.LiveFeedViewModel> liveFeedViewModelProvider;
    public Provider<app.dining.DiningViewModel> diningViewModelProvider;
    // Class hub
    public Provider<OkHttpClient> classesOkHttpClientProvider;
    public Provider<Retrofit> classesRetrofitProvider;
    public Provider<ClassesTeachersApi> classesTeachersApiProvider;
    public Provider<ClassesRepository> classesRepositoryProvider;
    public Provider<String> badgesUrlProvider;
    public Provider<OkHttpClient> badgesOkHttpClientProvider;
    public Provider<ApolloClientProvider> apolloClientProvider;
    public Provider<BadgeParser> badgeParserProvider;
    public Provider<BadgeRepository> badgeRepositoryProvider;
    public Provider<BadgesNotifier> badgesNotifierProvider;
    public Provider<ClassSectionMenuViewModel> classSectionMenuViewModelProvider;
    public Provider<ClassApi> classApiProvider;
    public Provider<ClassInfoViewModel> classInfoViewModelProvider;
    // Shell
    public Provider<MainActivityViewModel> mainActivityViewModelProvider;
    // Messaging
    public Provider<OkHttpClient> chatOkHttpClientProvider;
    public Provider<Retrofit> chatRetrofitProvider;
    public Provider<ChatThreadApi> chatThreadApiProvider;
    public Provider<ChatThreadService> chatThreadServiceProvider;
    public Provider<MessagesListDB> messagesListDbProvider;
    public Provider<UserStore> userStoreProvider;
    public Provider<MediaRemoteDataSource> mediaRemoteDataSourceProvider;
    public Provider<SocketConfig> socketConfigProvider;
    public Provider<MessagesListRepository> messagesListRepositoryProvider;
    public Provider<MessagesThreadRepository> messagesThreadRepositoryProvider;
    public Provider<MessagesListViewModel> messagesListViewModelProvider;
    public Provider<MessagesThreadViewModel> messagesThreadViewModelProvider;
    public Provider<MessagesThreadMembersViewModel> messagesThreadMembersViewModelProvider;
    public Provider<ThreadAttachmentsPagedList> threadAttachmentsPagedListProvider;
    // Events and athletics
    public Provider<app.calendar.sync.CalendarRepository> calendarRepositoryProvider;
    public Provider<jalrizo.EventsPagingSourceFactory> eventsPagingSourceFactoryProvider;
    public Provider<app.athletics2.AthleticsScoresSource> athleticsScoresSourceProvider;
    public Provider<app.events.ui.EventsViewModel> eventsViewModelProvider;
    public Provider<app.athletics.AthleticsViewModel> athleticsViewModelProvider;
    // Documents
    public Provider<app.documents.ui.DocumentsListViewModel> documentsListViewModelProvider;
    // Assignments
    public Provider<submitassignment.SubmitAssignmentGateway> submitAssignmentGatewayProvider;
    public Provider<app.submitassignment.SubmissionMapper> submissionMapperProvider;
    public Provider<app.submitassignment.SubmitAssignmentViewModel> submitAssignmentViewModelProvider;
    public Provider<app.submitassignment.SubmissionHistoryViewModel> submissionHistoryViewModelProvider;

    /**
     * The order matters. The module fields are set by their initializers, and appModule and
     * applicationProvider are set here. All of them are read by initialize(), so they must be
     * assigned before it runs.
     */
    private AppComponent(AppModule appModule, Application application) {
        this.appModule = appModule;
        this.applicationProvider = InstanceFactory.create(application);
        initialize();
    }

    public static Factory factory() {
        return new Factory();
    }

    /**
     * Order rule: a provider field passed straight into a factory is read at this point, so it
     * must already be assigned higher up. Fields assigned further down go in as lambdas such as ()
     * -> classesRepositoryProvider.get(), which read the field only on get(), after this method
     * has returned. Passing such a field directly would hand the factory null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
        // Memoized. The base URL (6), the organization id (10) and the client id (14) are all read
        // from this holder.
        this.managerFunctionsHolderProvider = DoubleCheck.provider(new SwitchingProvider<ManagerFunctionsHolder>(this, 0));
        this.encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPreferences>(this, 1));
        // Memoized: one database per component. organizationDao, chatDao and the notifications
        // repository's DAO all come from it.
        this.blackHatDbProvider = DoubleCheck.provider(new CoreProviderFactory(databaseModule, applicationProvider, 2));
        this.organizationDaoProvider = DoubleCheck.provider(new RepositoryProviderFactory(databaseModule, blackHatDbProvider, 3));
        this.sectionsRequestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<SectionsRequestInterceptor>(this, 4));
        this.requestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RequestInterceptor>(this, 5));
        this.gsonConverterFactoryProvider = DoubleCheck.provider(new GsonConverterFactoryProvider(appModule));
        // Not memoized: each get() asks ManagerFunctionsHolder for the URL again. Memoized
        // consumers such as the main, client, classes and rooms Retrofits and AuthInterceptor keep
        // what they built on first use.
        this.baseUrlProvider = new SwitchingProvider<String>(this, 6);
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 7));
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(appModule, gsonConverterFactoryProvider, baseUrlProvider, okHttpClientProvider));
        this.organizationsApiProvider = DoubleCheck.provider(new RepositoryProviderFactory(organizationModule, retrofitProvider, 5));
        // The assessments API is the rooms API: its calls carry the session.
        this.assessmentApiProvider = DoubleCheck.provider(new AssessmentProviderFactory(assessmentsModule, () -> clientRetrofitProvider.get(), 2));
        this.assignmentsApiProvider = DoubleCheck.provider(AssignmentsApiProvider.create(assignmentsModule, retrofitProvider));
        // Not memoized, but the scope built from it is, so the scope keeps the dispatcher it got
        // on first use.
        this.ioDispatcherProvider = new ConstantProviderFactory(databaseModule, 0);
        this.coroutineScopeProvider = DoubleCheck.provider(new RepositoryProviderFactory(databaseModule, ioDispatcherProvider, 0));
        this.appServiceProvider = DoubleCheck.provider(new RepositoryProviderFactory(appModule, applicationProvider, 1));
        // Not memoized. The chat Retrofit and each SocketConfig read it when they are built.
        this.chatUrlProvider = new MultiBindingProvider(chatModule, encryptedPreferencesProvider, 1);
        this.chatDaoProvider = DoubleCheck.provider(new MultiBindingProvider(databaseModule, blackHatDbProvider, 2));
        this.liveFeedApiProvider = DoubleCheck.provider(new MultiBindingProvider(liveFeedModule, retrofitProvider, 0));
        this.homeServiceProvider = DoubleCheck.provider(new app.di2.ProviderFactory(homeModule, retrofitProvider, 0));
        this.schoolsProvider = DoubleCheck.provider(new app.di2.ProviderFactory(homeModule, applicationProvider, 1));
        this.filesUrlProvider = new SwitchingProvider<String>(this, 2);
        // Uses the same client (7) as the main Retrofit, so files calls share its interceptors and
        // connection pool.
        this.filesRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, filesUrlProvider, okHttpClientProvider));
        this.directoryApiProvider = DoubleCheck.provider(new RepositoryProviderFactory(apiModule, filesRetrofitProvider, 4));
        this.feedMapperProvider = DoubleCheck.provider(new SwitchingProvider<FeedMapper>(this, 9));
        // Not memoized: each get() asks the holder again (case 10).
        this.organizationIdProvider = new SwitchingProvider<Long>(this, 10);
        // Memoized and the most widely shared object in the graph, also handed out by
        // organizationRepository(). It receives the same interceptor instances that the OkHttp
        // clients carry.
        this.organizationRepositoryProvider = DoubleCheck.provider(new UseCaseProvider(
                organizationsApiProvider, organizationDaoProvider, feedMapperProvider,
                sectionsRequestInterceptorProvider, encryptedPreferencesProvider,
                requestInterceptorProvider, organizationIdProvider));
        // Memoized: one AuthInterceptor in the clients of cases 7, 8 and 20, in the forms client,
        // and, through 20, in the rooms and classes clients. AuthRepository receives this same
        // instance.
        this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(this, 11));
        this.authUrlProvider = new SwitchingProvider<String>(this, 3);
        this.authOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 8));
        this.authRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, authUrlProvider, authOkHttpClientProvider));
        this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(this, 12));
        this.authTokenMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenMapper>(this, 13));
        this.clientIdProvider = new SwitchingProvider<Integer>(this, 14);
        this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(this, 15));
        this.appAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AppAuthenticator>(this, 16));
        this.clientOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 20));
        // The same base URL as the main Retrofit, but on client 20, which has no sections
        // interceptor.
        this.clientRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, baseUrlProvider, clientOkHttpClientProvider));
        this.clientApiProvider = DoubleCheck.provider(new SwitchingProvider<ClientApi>(this, 17));
        this.wardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WardRepository>(this, 18));
        this.dispatchersProvider = DoubleCheck.provider(new SwitchingProvider<DispatchersProvider>(this, 19));
        // classesRepositoryProvider is assigned in the class hub section below, hence the lambda.
        // The other arguments are already set at this point.
        this.loginViewModelProvider = new ComponentFactory(applicationProvider, authRepositoryProvider, () -> classesRepositoryProvider.get(),
                wardRepositoryProvider, encryptedPreferencesProvider, clientIdProvider, dispatchersProvider);
        this.termsOfUseViewModelProvider = new ViewModelFactory(authRepositoryProvider, encryptedPreferencesProvider,
                dispatchersProvider);
        // Class stream and classwork
        Provider<OkHttpClient> roomsOkHttpClientProvider = DoubleCheck.provider(() -> clientOkHttpClientProvider.get()
                .newBuilder().addInterceptor(requestInterceptorProvider.get()).build());
        // The rooms client built just above is the client one (20) rebuilt with newBuilder(). It
        // shares that client's connection pool, keeps its auth interceptor and authenticator, and
        // adds requestInterceptor after them. The classes client (21) is built the same way but is
        // a separate instance.
        this.roomsRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider,
                baseUrlProvider, roomsOkHttpClientProvider));
        this.streamRepositoryProvider = DoubleCheck.provider(() -> new Navigator(
                roomsRetrofitProvider.get().create(StreamApi.class), new StreamDtoMapper(), requestInterceptorProvider.get()));
        // Not memoized: each get() builds a new StreamsViewModel. streamRepositoryProvider is
        // memoized, so both uses here get the same Navigator. Fields assigned below are safe to
        // read, because this body runs only on get().
        this.streamsViewModelProvider = () -> new StreamsViewModel(authRepositoryProvider.get(),
                new PostListViewModelFactory(streamRepositoryProvider.get(), new AttachmentsUIMapper(new AttachmentUiMapper())),
                classesRepositoryProvider.get(), streamRepositoryProvider.get(), badgesNotifierProvider.get());
        // This one provider feeds both the data source factory and the ViewModel factory below.
        Provider<Object> attachmentsUiMapperHolderProvider = new BranchProvider(AttachmentUiMapper::new, 0);
        // The raw cast lets ComposedProvider stand as Provider<ClassworkListViewModel>. The type
        // is checked only when create() casts the result for the screen.
        this.classworkListViewModelProvider = (Provider) new ComposedProvider(authRepositoryProvider, () -> classesRepositoryProvider.get(),
                () -> new ClassworkDataSourceFactory((app.classwork.ui.AttachmentsUiMapperHolder) attachmentsUiMapperHolderProvider.get(),
                        streamRepositoryProvider.get()),
                (Provider) attachmentsUiMapperHolderProvider, () -> badgesNotifierProvider.get());
        // Attachments
        this.attachmentApiProvider = DoubleCheck.provider(new di.attachments.ApiServiceProvider(apiModule, clientRetrofitProvider, 0));
        // Memoized and built on the client Retrofit through attachmentApiProvider. Also handed out
        // by attachmentsRepository().
        this.attachmentsRepositoryProvider = DoubleCheck.provider(() -> new AttachmentsRepository(attachmentApiProvider.get()));
        // Forms: v2 at the forms_url setting, with the session's token and the selected school; v1 on the school API
        this.formsOkHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
                .addInterceptor(sectionsRequestInterceptorProvider.get())
                .addInterceptor(authInterceptorProvider.get())
                .authenticator(appAuthenticatorProvider.get())
                .build());
        // Its client, built just above from a fresh builder, has its own connection pool; sections
        // runs before auth. This is memoized, so whatever FormsApiProvider builds on first use is
        // kept.
        this.formsApiProvider = DoubleCheck.provider(new FormsApiProvider(retrofitApiModule, gsonConverterFactoryProvider,
                formsOkHttpClientProvider, encryptedPreferencesProvider));
        this.formsRemoteSourceProvider = DoubleCheck.provider(ModuleProvider.create(formsApiProvider, FormsResponseMapper::new));
        // The holder's instance is itself a provider. The DoubleCheck wrapper keeps the first
        // value it gives.
        this.formMapperProvider = DoubleCheck.provider((Provider) StoreProvider.StoreHolder.instance);
        // Not memoized at this level. formsV2ListViewModelProvider asks it once per ViewModel.
        this.formSearchSourceFactoryProvider = new FeatureProviderFactory(formsRemoteSourceProvider, formMapperProvider);
        this.formsV2ListViewModelProvider = () -> new FormsV2ListViewModel(organizationRepositoryProvider.get(),
                formSearchSourceFactoryProvider.get(), formMapperProvider.get());
        // Built on the main Retrofit, unlike the v2 forms API.
        this.jsonApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(JsonApi.class));
        this.formsGatewayProvider = DoubleCheck.provider((Provider) new ModuleProvider(app.di.holder.FormMapper::new, jsonApiProvider, 0));
        this.formDetailsViewModelProvider = () -> new FormDetailsViewModel(formsRemoteSourceProvider.get());
        // Assessments
        this.assessmentsProvider = DoubleCheck.provider(new MultiBindingProvider(assessmentApiProvider, (Provider<AssessmentMapper>) AssessmentMapper::new));
        // Each get() gives a new ViewModel. The question mapper comes from its singleton holder
        // and is cast to QuestionUiMapper.
        this.submitAssessmentViewModelProvider = () -> new SubmitAssessmentViewModel(applicationProvider.get(), assessmentsProvider.get(),
                (QuestionUiMapper) InstanceProvider.SingletonHolder.INSTANCE.get());
        this.gradedAssessmentViewModelProvider = () -> new GradedAssessmentViewModel(applicationProvider.get(), assessmentsProvider.get(), new GradedItemMapper());
        // Settings
        this.notificationsRepositoryProvider = DoubleCheck.provider(() -> new notifications3.NotificationsRepository(
                retrofitProvider.get().create(groups.remote.GroupsApi.class), blackHatDbProvider.get().getPrimaryDao(),
                new app.wards.mapper.WardMapper(), organizationIdProvider.get()));
        // schoolNotificationRepositoryProvider and classesRepositoryProvider are assigned below,
        // so they go in as lambdas. The rest are passed as the provider objects themselves.
        this.settingsViewModelProvider = new app.settings.SettingsViewModelFactory(authRepositoryProvider,
                notificationsRepositoryProvider, () -> schoolNotificationRepositoryProvider.get(), organizationRepositoryProvider,
                wardRepositoryProvider, () -> classesRepositoryProvider.get(), app.di.factory.SubmissionModelMapper::new,
                app.factories.IdentifiedNameFactory::new, encryptedPreferencesProvider);
        // School sections: home and feeds, dining, push devices
        this.schoolNotificationRepositoryProvider = DoubleCheck.provider(() -> new app.galrorix.SchoolNotificationRepository(
                retrofitProvider.get().create(schoolapi.SchoolAppApi.class), chatDaoProvider.get(), new app.galrorix.DeviceMapper()));
        // Each HomeViewModel gets its own HomeFeedRepository. The organization and push
        // repositories are shared.
        this.homeViewModelProvider = () -> new app.home.feed.HomeViewModel(new app.home.feed.HomeFeedRepository(homeServiceProvider.get()),
                organizationRepositoryProvider.get(), schoolNotificationRepositoryProvider.get());
        // Not memoized: each get() builds a new NewsRepository and a new data source factory
        // around it.
        Provider<app.chat.paging.ChatThreadsDataSourceFactory> combinedFeedSource = () -> new app.chat.paging.ChatThreadsDataSourceFactory(
                new app.provider3.NewsRepository(retrofitProvider.get().create(app.api.NewsApi.class), new app.news.NewsMapper()));
        this.valsaLinViewModelProvider = new app.valsalin.ViewModelProviderFactory(organizationRepositoryProvider, combinedFeedSource,
                schoolNotificationRepositoryProvider, app.factories.IdentifiedNameFactory::new);
        // A local provider rather than a field, since only the live feed ViewModel uses it.
        Provider<di.network.LiveFeedRepository> liveFeedRepository =
                new di.network.NetworkProvider(liveFeedApiProvider, providers.SingletonProvider.Holder.INSTANCE);
        this.liveFeedViewModelProvider = new app.listeners.ViewModelFactory(
                () -> new app.attachments.paging.AttachmentDataSourceFactory(liveFeedRepository.get()),
                organizationRepositoryProvider, app.factories.IdentifiedNameFactory::new);
        this.diningViewModelProvider = () -> new app.dining.DiningViewModel(new app.dining2.DiningDataSourceFactory(
                new repository.RepositoryImpl(retrofitProvider.get().create(app.classmenu.remote.ClassSectionMenuApi.class))),
                organizationRepositoryProvider.get(), new app.factories.IdentifiedNameFactory());
        // Class hub
        this.classesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 21));
        this.classesRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, baseUrlProvider, classesOkHttpClientProvider));
        this.classesTeachersApiProvider = DoubleCheck.provider(new SwitchingProvider<ClassesTeachersApi>(this, 22));
        this.classesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ClassesRepository>(this, 23));
        // Not memoized: every get() reads badges_url again. The Apollo client keeps what it got on
        // first use. The subscription factory in case 26 is handed this provider itself rather
        // than the string, so it can read the setting again later.
        this.badgesUrlProvider = new SwitchingProvider<String>(this, 24);
        this.badgesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 25));
        this.apolloClientProvider = DoubleCheck.provider(new app.badges.api.ProviderFactory(badgesUrlProvider, badgesOkHttpClientProvider, authRepositoryProvider, 0));
        this.badgeParserProvider = DoubleCheck.provider(new NewInstanceFactory());
        this.badgeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BadgeRepository>(this, 26));
        // Memoized and shared by the main screen, streams, classwork, the class menu and ZendaVio,
        // and handed out by badgesNotifier().
        this.badgesNotifierProvider = DoubleCheck.provider(new MiscProviderFactory(badgeRepositoryProvider, 2));
        // Not memoized: each get() is a new ViewModel (case 27). The same holds for the class info
        // ViewModel (case 29).
        this.classSectionMenuViewModelProvider = new SwitchingProvider<ClassSectionMenuViewModel>(this, 27);
        this.classApiProvider = DoubleCheck.provider(new SwitchingProvider<ClassApi>(this, 28));
        this.classInfoViewModelProvider = new SwitchingProvider<ClassInfoViewModel>(this, 29);
        // Shell
        // the client's subscriptions decide the modes (feature flag on); the install's package names its devices
        this.mainActivityViewModelProvider = (Provider) new app.main.activity.ViewModelFactory(authRepositoryProvider,
                classesRepositoryProvider, schoolNotificationRepositoryProvider, organizationRepositoryProvider,
                encryptedPreferencesProvider, ClassSectionMenuFactory::new, () -> 1,
                () -> applicationProvider.get().getPackageName(), SimpleProvider.InstanceHolder.INSTANCE,
                (Provider) schoolsProvider, badgesNotifierProvider);
        // Messaging
        this.chatOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 40));
        // The chat host comes from chatUrlProvider, which is not memoized. This Retrofit is
        // memoized, so what it was built with on first use is kept.
        this.chatRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, chatUrlProvider, chatOkHttpClientProvider));
        this.chatThreadApiProvider = DoubleCheck.provider(new SwitchingProvider<ChatThreadApi>(this, 41));
        this.chatThreadServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChatThreadService>(this, 42));
        // Memoized, so the component holds one Room database for this file. userStore and
        // mediaRemoteDataSource are both built from it.
        this.messagesListDbProvider = DoubleCheck.provider(new SwitchingProvider<MessagesListDB>(this, 43));
        this.userStoreProvider = DoubleCheck.provider(new CoreProviderFactory(chatModule, messagesListDbProvider, 1));
        this.mediaRemoteDataSourceProvider = DoubleCheck.provider(new RepositoryProviderFactory(chatModule, messagesListDbProvider, 2));
        // Not memoized: every get() builds a new SocketConfig and reads the chat URL anew. The
        // chat client it gets is the shared one.
        this.socketConfigProvider = new SwitchingProvider<SocketConfig>(this, 44);
        // Not memoized: each get() builds a new MessagesListRepository with a new ChatMapper and a
        // new Preferences wrapper over the shared encrypted preferences.
        this.messagesListRepositoryProvider = new MessagePageFactory(chatThreadServiceProvider, userStoreProvider, ChatMapper::new,
                classesRepositoryProvider, wardRepositoryProvider, () -> new Preferences(encryptedPreferencesProvider.get()), socketConfigProvider);
        // Memoized and shared by all of these: the thread screen, its members and attachments
        // views, both send workers, the assignment screen, and the messagesThreadRepository()
        // accessor. They all work on the same instance.
        this.messagesThreadRepositoryProvider = DoubleCheck.provider(new RepositoryProvider(chatThreadApiProvider, app.presenters.ChatMapper::new,
                mediaRemoteDataSourceProvider, socketConfigProvider, authRepositoryProvider, wardRepositoryProvider, dispatchersProvider));
        this.messagesListViewModelProvider = new ConversationPageFactory(wardRepositoryProvider, messagesListRepositoryProvider,
                ConversationMapper::new, classesRepositoryProvider, encryptedPreferencesProvider);
        this.messagesThreadViewModelProvider = new SwitchingProvider<MessagesThreadViewModel>(this, 46);
        this.messagesThreadMembersViewModelProvider = () -> new MessagesThreadMembersViewModel(wardRepositoryProvider.get(),
                messagesThreadRepositoryProvider.get(), new MessageThreadMapper());
        this.threadAttachmentsPagedListProvider = () -> new ThreadAttachmentsPagedList(
                new MessageThreadPagingSourceFactory(messagesThreadRepositoryProvider.get(), new MessageThreadMapper()));
        // Events and athletics
        this.calendarRepositoryProvider = DoubleCheck.provider(() -> new app.calendar.sync.CalendarRepository(
                retrofitProvider.get().create(app.calendar.CalendarApi.class)));
        // Not memoized: each get() builds a new paging factory over a new EventsApi.
        this.eventsPagingSourceFactoryProvider = () -> new jalrizo.EventsPagingSourceFactory(new forms.paging.FormsDependencies(
                retrofitProvider.get().create(app.events.api.EventsApi.class), new events.EventBase()), new eventmodels.EventMapper());
        // AssessmentProviderFactory is used here as a one-off. On each get() it is built, asked
        // once, and its result cast to ScheduleRepository; nothing of it is kept.
        this.athleticsScoresSourceProvider = () -> new app.athletics2.AthleticsScoresSource((schedules.ScheduleRepository) new AssessmentProviderFactory(
                () -> retrofitProvider.get().create(schedules.ScheduleApi.class), () -> new app.di.singleton.FallbackBase()).get(),
                new app.providers2.AthleticsScoresMapper());
        // A new ViewModel on each get(). The calendar and organization repositories are the shared
        // memoized ones, and the athletics ViewModel shares the same calendar repository.
        this.eventsViewModelProvider = () -> new app.events.ui.EventsViewModel(calendarRepositoryProvider.get(),
                organizationRepositoryProvider.get(), eventsPagingSourceFactoryProvider.get(), new app.factories.IdentifiedNameFactory());
        this.athleticsViewModelProvider = new app.athletics.AthleticsViewModelFactory(calendarRepositoryProvider,
                organizationRepositoryProvider, athleticsScoresSourceProvider, app.factories.IdentifiedNameFactory::new);
        // Documents
        this.documentsListViewModelProvider = () -> new app.documents.ui.DocumentsListViewModel(new di.DocumentsRepository(
                retrofitProvider.get().create(app.documents.api.DocumentsApi.class), directoryApiProvider.get(),
                new app.ordering.OrderedItemList<>(), new app.documents.models.DocumentMapper()),
                classesRepositoryProvider.get(), organizationRepositoryProvider.get(), new app.documents.mapper.DocumentsMapper());
        // Assignments
        this.submitAssignmentGatewayProvider = DoubleCheck.provider(() -> new submitassignment.SubmitAssignmentGateway(
                retrofitProvider.get().create(assignment.remote.SubmitAssignmentApi.class), new submission.model.SubmissionHelper()));
        this.submissionMapperProvider = (Provider) app.submitassignment.FactoryProvider.create(app.attachment.ui.AttachmentUiMapper::new);
        // attachmentsRepositoryProvider and classesRepositoryProvider go in as lambdas. Each get()
        // also builds a new AssignmentRepository on the assignments API.
        this.submitAssignmentViewModelProvider = app.submitassignment.AppStateProvider.create(applicationProvider, authRepositoryProvider,
                submitAssignmentGatewayProvider, () -> classesRepositoryProvider.get(), messagesThreadRepositoryProvider, wardRepositoryProvider,
                submissionMapperProvider, () -> attachmentsRepositoryProvider.get(),
                () -> new app.assignments.sync.AssignmentRepository(assignmentsApiProvider.get(), new assignment.AttachmentMapper()));
        // A new ViewModel on each get(). The gateway and submission mapper come from their
        // providers.
        this.submissionHistoryViewModelProvider = () -> new app.submitassignment.SubmissionHistoryViewModel(
                submitAssignmentGatewayProvider.get(), submissionMapperProvider.get());
    }

    /** The ViewModels the screens ask their factory for, by class. */
    public Map<Class<?>, Provider<?>> mapOfClassOfAndProviderOfViewModel() {
        // A new map, with new lambdas for the inline entries, is built on every call.
        // viewModelProviderFactory() calls this on each injection. Putting a class twice keeps
        // only the last provider.
        Map<Class<?>, Provider<?>> map = new LinkedHashMap<>();
        map.put(LoginViewModel.class, loginViewModelProvider);
        map.put(TermsOfUseViewModel.class, termsOfUseViewModelProvider);
        // Class stream and classwork
        map.put(StreamsViewModel.class, streamsViewModelProvider);
        map.put(ClassworkListViewModel.class, classworkListViewModelProvider);
        // Attachments
        map.put(AttachmentListViewModel.class, (Provider<AttachmentListViewModel>) AttachmentListViewModel::new);
        map.put(AttachmentsViewModel.class, (Provider<AttachmentsViewModel>) () -> new AttachmentsViewModel(
                attachmentsRepositoryProvider.get(), (SessionStore) SessionProvider.Holder.INSTANCE.get()));
        map.put(app.imageeditor.ImageEditViewModel.class, app.imageeditor.ImageEditorViewModelFactory.SingletonHolder.INSTANCE);
        // Forms
        map.put(FormsV2ListViewModel.class, formsV2ListViewModelProvider);
        map.put(FormDetailsViewModel.class, formDetailsViewModelProvider);
        // Assessments
        map.put(SubmitAssessmentViewModel.class, submitAssessmentViewModelProvider);
        map.put(GradedAssessmentViewModel.class, gradedAssessmentViewModelProvider);
        // Settings
        map.put(app.settings.SettingsViewModel.class, settingsViewModelProvider);
        // School sections
        map.put(app.home.feed.HomeViewModel.class, homeViewModelProvider);
        map.put(app.valsalin.ValsaLinViewModel.class, valsaLinViewModelProvider);
        map.put(app.listeners.LiveFeedViewModel.class, liveFeedViewModelProvider);
        map.put(app.dining.DiningViewModel.class, diningViewModelProvider);
        // Class hub
        map.put(ClassSectionMenuViewModel.class, classSectionMenuViewModelProvider);
        map.put(ClassInfoViewModel.class, classInfoViewModelProvider);
        map.put(app.zendavio.ZendaVioViewModel.class, new app.zendavio.DependencyProvider(authRepositoryProvider,
                wardRepositoryProvider, classesRepositoryProvider, () -> new ui.WardMapper(), badgesNotifierProvider));
        // Shell
        map.put(OrgMenuViewModel.class, (Provider<OrgMenuViewModel>) OrgMenuViewModel::new);
        map.put(MainActivityViewModel.class, mainActivityViewModelProvider);
        map.put(sections.SectionsViewModel.class, (Provider<sections.SectionsViewModel>) () -> new sections.SectionsViewModel(organizationRepositoryProvider.get()));
        // Messaging
        map.put(MessagesListViewModel.class, messagesListViewModelProvider);
        map.put(MessagesThreadViewModel.class, messagesThreadViewModelProvider);
        map.put(MessagesThreadMembersViewModel.class, messagesThreadMembersViewModelProvider);
        map.put(ThreadAttachmentsPagedList.class, threadAttachmentsPagedListProvider);
        // Events and athletics
        map.put(app.events.ui.EventsViewModel.class, eventsViewModelProvider);
        map.put(app.athletics.AthleticsViewModel.class, athleticsViewModelProvider);
        // Documents
        map.put(app.documents.ui.DocumentsListViewModel.class, documentsListViewModelProvider);
        map.put(app.handlers.ViewerFragment.class, (Provider<app.handlers.ViewerFragment>) app.handlers.ViewerFragment::new);
        // Dispatcher cycle
        map.put(app.menu.schools.SchoolsMenuViewModel.class, new app.menu.schools.ViewModelFactoryProvider(organizationRepositoryProvider,
                encryptedPreferencesProvider, () -> new app.resources.ResourceProvider(applicationProvider.get())));
        map.put(app.media.forms.FormsViewModel.class, new app.di.providers.ServiceProviderFactory(formsGatewayProvider, organizationRepositoryProvider));
        map.put(db.NewsViewModel.class, (Provider) new db.NewsDetailsPresenterFactory(organizationRepositoryProvider,
                () -> new app.news.paging.NewsPagingFactory(new app.news.ArticlesSource(
                        retrofitProvider.get().create(app.news.ArticlesApi.class), new mappers.NewsArticlesMapper()), new app.news.NewsMapper()),
                app.news.NewsMapper::new));
        map.put(app.factories2.StaffViewModel.class, (Provider<app.factories2.StaffViewModel>) () -> new app.factories2.StaffViewModel(
                organizationRepositoryProvider.get(), new app.providers3.StaffMemberViewModel(new app.directories.DirectoryRepository(
                        retrofitProvider.get().create(app.directories.DirectoryApi.class), new app.providers.PagedFeedMapper()),
                        new app.providers3.StaffDataMapper()), new app.factories.IdentifiedNameFactory()));
        map.put(app.notifications.NotificationsViewModel.class, (Provider<app.notifications.NotificationsViewModel>) () ->
                new app.notifications.NotificationsViewModel(organizationRepositoryProvider.get(),
                        new app.organization.paging.OrganizationPagingFactory(new notifications.NotificationsRepository(
                                retrofitProvider.get().create(notifications.NotificationsApi.class), new app.provider2.NotificationsMapper()))));
        map.put(pages.WebPageViewModel.class, (Provider<pages.WebPageViewModel>) () -> new pages.WebPageViewModel(
                new pages.adapter.PagesRepository(retrofitProvider.get().create(pages.api.PagesApi.class)), organizationRepositoryProvider.get()));
        map.put(app.documents.ui.DocumentsBottomSheetDialog2.class, (Provider<app.documents.ui.DocumentsBottomSheetDialog2>) app.documents.ui.DocumentsBottomSheetDialog2::new);
        // Assignments
        map.put(app.submitassignment.SubmitAssignmentViewModel.class, submitAssignmentViewModelProvider);
        map.put(app.submitassignment.SubmissionHistoryViewModel.class, submissionHistoryViewModelProvider);
        return map;
    }

    /**
     * A fresh factory and map for each caller. The providers inside are the component's fields, so
     * memoized ones still give their one instance.
     */
    public ViewModelProvider.Factory viewModelProviderFactory() {
        return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /** The injector of a data-bound screen: it hands the screen the factory of its ViewModel. */
    private Provider<AndroidInjector.Factory<?>> screenInjectorFactory() {
        // A new ScreenFactory on each get(). The null third argument is ignored by ScreenFactory.
        return () -> new ScreenFactory(this, activitySubcomponent, null);
    }

    /** The injectors of the Android classes the program creates, by class. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(LoginFragment.class, (Provider) new LoginFragmentFactoryProvider(activitySubcomponent));
        map.put(TermsOfUseFragment.class, screenInjectorFactory());
        // Attachments
        map.put(AttachmentViewerFragment.class, (Provider) new AttachmentViewerFragmentFactoryProvider(activitySubcomponent));
        map.put(AttachmentsBottomSheetDialog.class, (Provider) new AttachmentFragmentFactoryProvider(activitySubcomponent));
        // GalleryActivity has an entry so that its injection doesn't fail, but nothing is set on
        // it.
        map.put(GalleryActivity.class, () -> (AndroidInjector.Factory<GalleryActivity>) activity -> instance -> { });
        map.put(com.branelor.image_editor.ImageEditorActivity.class, (Provider) new app.di.providers.ImageEditorActivityFactoryProvider(this));
        // Forms
        map.put(FormsV2ListFragment.class, screenInjectorFactory());
        // Assessments
        map.put(SubmitAssessmentFragment.class, screenInjectorFactory());
        map.put(GradedAssessmentFragment.class, screenInjectorFactory());
        // School sections
        map.put(com.branelor.media.dining.ui.DiningFragment.class, (Provider) new app.di.providers.DiningFragmentFactoryProvider(activitySubcomponent));
        // Events and athletics
        map.put(com.branelor.media.events.ui.EventsFragment.class, screenInjectorFactory());
        // Documents
        map.put(com.branelor.materials.documents.ui.DocumentsFragment.class, (Provider) new app.di.providers.DocumentsFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.app.live_feed.ui.LiveFeedFragment.class, (Provider) new app.di.providers.LiveFeedFragmentFactoryProvider(activitySubcomponent));
        // Class hub
        map.put(ClassSectionMenuFragment.class, screenInjectorFactory());
        map.put(ClassInfoFragment.class, (Provider) new ClassInfoFragmentFactoryProvider(activitySubcomponent));
        // Class stream and classwork
        map.put(StreamsFragment.class, (Provider) new StreamsFragmentFactoryProvider(activitySubcomponent));
        map.put(ClassworkListFragment.class, screenInjectorFactory());
        // Shell
        map.put(EmptyFragment.class, screenInjectorFactory());
        map.put(menu.MenuFragment.class, screenInjectorFactory());
        map.put(MainActivity.class, (Provider) new MainActivityFactoryProvider(this));
        // Messaging
        map.put(MessageThreadWorker.class, (Provider) new MessageThreadWorkerFactoryProvider(this));
        // Dispatcher cycle
        map.put(com.branelor.app.home.ui.HomeFragment.class, (Provider) new app.di.providers.HomeFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.app.home.combined.ui.ValsaLinFragment.class, (Provider) new app.di.providers.ValsaLinFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.media.news.ui.NewsFragment.class, (Provider) new app.di.providers.NewsFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.media.staff.ui.StaffFragment.class, (Provider) new app.di.providers.StaffFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.media.staff.ui.details.StaffDetailBottomSheet.class, (Provider) new app.di.providers.StaffDetailBottomSheetFactoryProvider(activitySubcomponent));
        map.put(com.branelor.media.pages.ui.PagesFragment.class, (Provider) new app.di.providers.PagesFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.materials.documents.ui.DocumentPreviewFragment.class, (Provider) new app.di.providers.DocumentPreviewFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.materials.documents.ui.DocumentsBottomSheetDialog.class, (Provider) new app.di.providers.DocumentsBottomSheetFactoryProvider(activitySubcomponent));
        map.put(com.branelor.media.settings.ui.SettingsFragment.class, (Provider) new app.di.providers.SettingsFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.media.forms.ui.FormsFragment.class, (Provider) new app.di.providers.FormsFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.media.forms_v2.details.FormV2DetailsFragment.class, screenInjectorFactory());
        map.put(com.branelor.media.athletics.ui.AthleticsFragment.class, screenInjectorFactory());
        map.put(com.branelor.media.notifications.ui.NotificationsFragment.class, screenInjectorFactory());
        map.put(app.menu.schools.SchoolsMenuFragment.class, screenInjectorFactory());
        // This screen gets the ViewModel factory written straight into its field, with a new
        // factory on each injection.
        map.put(app.menu.schools.SchoolsMenuFragment2.class, () -> (AndroidInjector.Factory<app.menu.schools.SchoolsMenuFragment2>) instance -> fragment -> fragment.factory = viewModelProviderFactory());
        map.put(app.zendavio.ZendaVioFragment.class, screenInjectorFactory());
        map.put(com.branelor.core_ui.webview.WebViewFragment.class, screenInjectorFactory());
        map.put(com.branelor.app.submit_assignment.SubmitAssignmentFragment.class, screenInjectorFactory());
        map.put(com.branelor.app.submit_assignment.ViewAssignmentFragment.class, screenInjectorFactory());
        map.put(com.branelor.rooms.messages.list.ui.MessagesListFragment.class, screenInjectorFactory());
        map.put(com.branelor.rooms.message_thread.ui.MessagesThreadFragment.class, screenInjectorFactory());
        map.put(com.branelor.app.application.fcm.BlackHatFirebaseMessagingService.class, (Provider) new app.di.providers.BlackHatFirebaseMessagingServiceFactoryProvider(this));
        map.put(com.branelor.app.application.auto_subscribe.AutoSubscribeWorker.class, (Provider) new app.di.providers.AutoSubscribeWorkerFactoryProvider(this));
        // Assignments
        map.put(com.branelor.app.submit_assignment.SubmissionHistoryFragment.class,
                (Provider) new app.di.providers.SubmissionHistoryFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker.class,
                (Provider) new app.di.providers.AssignmentMessageThreadWorkerFactoryProvider(this));
        map.put(com.branelor.rooms.message_thread.ui.MessagesThreadMembersFragment.class, (Provider) new app.di.providers.MessagesThreadMembersFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.rooms.message_thread.ui.ReportMessageFragment.class, (Provider) new app.di.providers.ReportMessageFragmentFactoryProvider(activitySubcomponent));
        map.put(com.branelor.rooms.message_thread.ui.MessagesThreadAttachmentsFragment.class, (Provider) new app.di.providers.MessagesThreadAttachmentsFragmentFactoryProvider(activitySubcomponent));
        map.put(app.rooms.messagethread.RemoveMessageFlagBottomSheetDialog.class, (Provider) new app.di.providers.ReportMessageDialogFactoryProvider(activitySubcomponent));
        return map;
    }

    /**
     * The only lookup is by class; the string-keyed map is empty. A class with no entry in the map
     * can't be injected: maybeInject returns false, and inject throws.
     */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(BlackHatApplication application) {
        // This must run before any activity, fragment, service or worker asks the application for
        // injection.
        application.androidInjector = dispatchingAndroidInjectorOfObject();
    }

    /**
     * The accessors return memoized instances. The first call builds the instance, and whatever it
     * depends on, once per component.
     */
    public OrganizationRepository organizationRepository() {
        return organizationRepositoryProvider.get();
    }

    public EncryptedPreferences encryptedPreferences() {
        return encryptedPreferencesProvider.get();
    }

    public BlackHatDb blackHatDb() {
        return blackHatDbProvider.get();
    }

    public AuthRepository authRepository() {
        return authRepositoryProvider.get();
    }

    // Attachments
    public AttachmentsRepository attachmentsRepository() {
        return attachmentsRepositoryProvider.get();
    }

    // Assessments
    public AssessmentsProvider assessmentsProvider() {
        return assessmentsProvider.get();
    }

    // School sections
    public app.galrorix.SchoolNotificationRepository schoolNotificationRepository() {
        return schoolNotificationRepositoryProvider.get();
    }

    // Class hub
    public ClassesRepository classesRepository() {
        return classesRepositoryProvider.get();
    }

    public BadgesNotifier badgesNotifier() {
        return badgesNotifierProvider.get();
    }

    // Messaging
    public MessagesThreadRepository messagesThreadRepository() {
        return messagesThreadRepositoryProvider.get();
    }

    /** The injector of a data-bound screen: it hands the screen the factory of its ViewModel. */
    public static class ScreenFactory implements AndroidInjector.Factory<BaseFragment<?>> {
        private final AppComponent appComponent;

        /**
         * activitySubcomponent and the third argument are ignored. The subclasses pass them
         * through unchanged.
         */
        public ScreenFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<BaseFragment<?>> create(BaseFragment<?> instance) {
            // The injector ignores instance and acts on the fragment passed to inject(). Each
            // injection builds a new ViewModelProvider.Factory over a new map.
            return fragment -> fragment.setViewModelProviderFactory(appComponent.viewModelProviderFactory());
        }
    }

    public static final class MessagesThreadMembersFragmentFactory extends ScreenFactory {
        public MessagesThreadMembersFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    public static final class ReportMessageFragmentFactory extends ScreenFactory {
        public ReportMessageFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    public static final class MessagesThreadAttachmentsFragmentFactory extends ScreenFactory {
        public MessagesThreadAttachmentsFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    /** The injector of the remove-flag sheet: it hands the sheet the factory of its ViewModel. */
    public static final class ReportMessageDialogFactory implements AndroidInjector.Factory<app.handlers.BaseBottomSheetDialog<?>> {
        private final AppComponent appComponent;

        public ReportMessageDialogFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<app.handlers.BaseBottomSheetDialog<?>> create(app.handlers.BaseBottomSheetDialog<?> instance) {
            // A fresh ViewModel factory, built from the full map, on each injection.
            return dialog -> dialog.setViewModelFactory(appComponent.viewModelProviderFactory());
        }
    }

    /** The injector of the chat's send worker: it hands the worker the thread repository. */
    public static final class MessageThreadWorkerFactory implements AndroidInjector.Factory<MessageThreadWorker> {
        private final AppComponent appComponent;

        public MessageThreadWorkerFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<MessageThreadWorker> create(MessageThreadWorker instance) {
            // The worker gets the shared, memoized thread repository, the same one the thread
            // screens use.
            return worker -> worker.messageThreadRepository = appComponent.messagesThreadRepositoryProvider.get();
        }
    }

    // Assignments
    /** The injector of the submission history screen: it hands the screen the factory of its ViewModel. */
    public static final class SubmissionHistoryFragmentFactory extends ScreenFactory {
        public SubmissionHistoryFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    /** The injector of the assignment question's send worker: it hands the worker the thread repository. */
    public static final class AssignmentMessageThreadWorkerFactory
            implements AndroidInjector.Factory<com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker> {
        private final AppComponent appComponent;

        public AssignmentMessageThreadWorkerFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker> create(
                com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker instance) {
            // This is the same shared thread repository as the chat's send worker gets.
            return worker -> worker.messageThreadRepository = appComponent.messagesThreadRepositoryProvider.get();
        }
    }

    /** Creates a ViewModel through the provider the graph holds for its class. */
    public static final class ViewModelProviderFactory implements ViewModelProvider.Factory {
        private final Map<Class<?>, Provider<?>> providers;

        public ViewModelProviderFactory(Map<Class<?>, Provider<?>> providers) {
            this.providers = providers;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The lookup is by exact class. A subclass of a listed ViewModel, or an unlisted
            // class, gets the exception below; there is no fallback to a superclass.
            Provider<?> provider = providers.get(modelClass);
            if (provider == null) {
                throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
            }
            // This is an unchecked cast. If the provider's object isn't of modelClass, the
            // ClassCastException surfaces at the caller's assignment, not here.
            return (T) provider.get();
        }
    }

    public static final class Factory {
        public AppComponent create(Application application) {
            // A null application fails here, before any provider is built.
            Objects.requireNonNull(application);
            // Each call makes a new AppModule and a whole new graph. Two components built this way
            // hold separate singletons, including two databases and two sets of HTTP clients.
            return new AppComponent(new AppModule(), application);
        }
    }

    /**
     * The main screen's subcomponent: the injectors of the screens it hosts reach the graph through it.
     * Screens injected through the application use the component's own.
     */
    public static final class ActivitySubcomponent {
        /**
         * This holds the component itself; the subcomponent has no providers of its own.
         */
        public final AppComponent blackHatFirebaseMessagingServiceInjector;
        /**
         * This refers to this object itself.
         */
        public final ActivitySubcomponent mainActivityInjector = this;

        public ActivitySubcomponent(AppComponent appComponent) {
            this.blackHatFirebaseMessagingServiceInjector = appComponent;
        }
    }

    /** The injector of the sign-in screen: it hands the screen the factory of its ViewModel. */
    public static final class LoginFragmentFactory extends ScreenFactory {
        public LoginFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    // Attachments
    /** The injector of the attachment viewer: it hands the screen the factory of its ViewModel. */
    public static final class AttachmentViewerFragmentFactory extends ScreenFactory {
        public AttachmentViewerFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    /** The injector of the attachment sheet: it hands the sheet the factory of its ViewModel. */
    public static final class AttachmentFragmentFactory implements AndroidInjector.Factory<AttachmentsBottomSheetDialog> {
        private final AppComponent appComponent;

        public AttachmentFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<AttachmentsBottomSheetDialog> create(AttachmentsBottomSheetDialog instance) {
            // A fresh ViewModel factory, built from the full map, on each injection.
            return dialog -> dialog.setViewModelFactory(appComponent.viewModelProviderFactory());
        }
    }

    /** The injector of the image editor: it hands the editor the factory of its ViewModel. */
    public static final class ImageEditorActivityFactory implements AndroidInjector.Factory<com.branelor.image_editor.ImageEditorActivity> {
        private final AppComponent appComponent;

        public ImageEditorActivityFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<com.branelor.image_editor.ImageEditorActivity> create(com.branelor.image_editor.ImageEditorActivity instance) {
            // The factory is written straight into the activity's field, not through a setter.
            return activity -> activity.viewModelFactory = appComponent.viewModelProviderFactory();
        }
    }

    /** The injector of the dining screen: it hands the screen the factory of its ViewModel. */
    public static final class DiningFragmentFactory extends ScreenFactory {
        public DiningFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    // Documents
    /** The injector of the documents screen: it hands the screen the factory of its ViewModels. */
    public static final class DocumentsFragmentFactory extends ScreenFactory {
        public DocumentsFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    /** The injector of the live feed screen: it hands the screen the factory of its ViewModel. */
    public static final class LiveFeedFragmentFactory extends ScreenFactory {
        public LiveFeedFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    // Class hub
    /** The injector of the class info screen: it hands the screen the factory of its ViewModel. */
    public static final class ClassInfoFragmentFactory extends ScreenFactory {
        public ClassInfoFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    // Class stream and classwork
    /** The injector of the class stream: it hands the screen the factory of its ViewModel. */
    public static final class StreamsFragmentFactory extends ScreenFactory {
        public StreamsFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    /** The injector of the main screen: the factory of its ViewModels, the badges and the settings holder. */
    public static final class MainActivityFactory implements AndroidInjector.Factory<MainActivity> {
        private final AppComponent appComponent;

        public MainActivityFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            return activity -> {
                activity.setViewModelFactory(appComponent.viewModelProviderFactory());
                // Each call builds a fresh ViewModel factory. The badges notifier and the holder
                // are the shared memoized instances.
                activity.setBadgesNotifier(appComponent.badgesNotifierProvider.get());
                activity.setUiHelper(appComponent.managerFunctionsHolderProvider.get());
            };
        }
    }

    // Dispatcher cycle
    /** The injectors of the school sections' screens: each hands the screen the factory of its ViewModel. */
    public static final class HomeFragmentFactory extends ScreenFactory {
        public HomeFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    public static final class ValsaLinFragmentFactory extends ScreenFactory {
        public ValsaLinFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    public static final class NewsFragmentFactory extends ScreenFactory {
        public NewsFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    public static final class StaffFragmentFactory extends ScreenFactory {
        public StaffFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    public static final class PagesFragmentFactory extends ScreenFactory {
        public PagesFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    public static final class DocumentPreviewFragmentFactory extends ScreenFactory {
        public DocumentPreviewFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    /** The settings screen's injector also hands it the installed version's name, which it shows. */
    public static final class SettingsFragmentFactory extends ScreenFactory {
        /**
         * This keeps its own reference, since the superclass field is private.
         */
        private final AppComponent appComponent;

        public SettingsFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
            this.appComponent = appComponent;
        }

        /**
         * This casts to SettingsFragment, so the factory must be bound only to that class; any
         * other fragment fails with ClassCastException.
         */
        @Override
        public AndroidInjector<BaseFragment<?>> create(BaseFragment<?> instance) {
            // The base injection runs first, so the ViewModel factory is set before versionName.
            AndroidInjector<BaseFragment<?>> screen = super.create(instance);
            return fragment -> {
                screen.inject(fragment);
                Application application = appComponent.applicationProvider.get();
                // Looking up this app's own package throws NameNotFoundException only if the
                // package isn't found; then the name is "". A null versionName becomes the text
                // "null" through String.valueOf.
                try {
                    ((com.branelor.media.settings.ui.SettingsFragment) fragment).versionName = String.valueOf(
                            application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName);
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    ((com.branelor.media.settings.ui.SettingsFragment) fragment).versionName = "";
                }
            };
        }
    }

    public static final class FormsFragmentFactory extends ScreenFactory {
        public FormsFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            super(appComponent, activitySubcomponent, unused);
        }
    }

    /** The injector of the documents sheet: it hands the sheet the permissions helper its download asks through. */
    public static final class DocumentsBottomSheetFactory implements AndroidInjector.Factory<com.branelor.materials.documents.ui.DocumentsBottomSheetDialog> {
        public DocumentsBottomSheetFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
        }

        @Override
        public AndroidInjector<com.branelor.materials.documents.ui.DocumentsBottomSheetDialog> create(com.branelor.materials.documents.ui.DocumentsBottomSheetDialog instance) {
            // This is the one shared PermissionManager object; the component isn't used.
            return sheet -> sheet.permissionsManager = app.permissions.PermissionManager.INSTANCE;
        }
    }

    /** The injector of the push service: the device's notification settings and the session. */
    public static final class BlackHatFirebaseMessagingServiceFactory implements AndroidInjector.Factory<com.branelor.app.application.fcm.BlackHatFirebaseMessagingService> {
        private final AppComponent appComponent;

        public BlackHatFirebaseMessagingServiceFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<com.branelor.app.application.fcm.BlackHatFirebaseMessagingService> create(com.branelor.app.application.fcm.BlackHatFirebaseMessagingService instance) {
            return service -> {
                // Both values are the memoized instances shared with the rest of the graph.
                service.schoolApplicationRepository = appComponent.schoolNotificationRepositoryProvider.get();
                service.authRepository = appComponent.authRepositoryProvider.get();
            };
        }
    }

    /** The staff member's sheet makes its own ViewModel from its arguments: its injector has nothing to hand it. */
    public static final class StaffDetailBottomSheetFactory implements AndroidInjector.Factory<Object> {
        public StaffDetailBottomSheetFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            return sheet -> { };
        }
    }

    /** The injector of the first-run worker that subscribes the device to the district's push groups. */
    public static final class AutoSubscribeWorkerFactory implements AndroidInjector.Factory<com.branelor.app.application.auto_subscribe.AutoSubscribeWorker> {
        private final AppComponent appComponent;

        public AutoSubscribeWorkerFactory(AppComponent appComponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<com.branelor.app.application.auto_subscribe.AutoSubscribeWorker> create(com.branelor.app.application.auto_subscribe.AutoSubscribeWorker instance) {
            return worker -> {
                // All four values are memoized instances shared with the screens, so the worker
                // sees the same repositories and preferences they do.
                worker.organizationRepository = appComponent.organizationRepositoryProvider.get();
                worker.schoolAppRepository = appComponent.schoolNotificationRepositoryProvider.get();
                worker.notificationsRepository = appComponent.notificationsRepositoryProvider.get();
                worker.preferences = appComponent.encryptedPreferencesProvider.get();
            };
        }
    }

    /**
     * A single Provider that builds many bindings, chosen by id. Ids must be unique within this
     * switch. The same numbers passed to the other factory classes belong to those classes and
     * don't clash with these. An id with no case fails only on its first get(), not when the
     * provider is constructed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final AppComponent appComponent;
        private final int id;

        SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Memoized at 472, so there is one holder per component.
                    return (T) new ManagerFunctionsHolder(appComponent.applicationProvider.get());
                case 1:
                    // Memoized at 473: every consumer shares these preferences and the prefs they
                    // expose.
                    return (T) new EncryptedPreferences(appComponent.applicationProvider.get());
                case 2: {
                    // The files API host: a setting, else the API module's own.
                    String filesUrl = (String) new ConstantProviderFactory(appComponent.apiModule, 1).get();
                    // An empty stored value counts as unset. For example, files_url "" gives the
                    // module's host, while any non-empty value is used as it stands.
                    String files = appComponent.encryptedPreferencesProvider.get().prefs.getString("files_url", filesUrl);
                    return (T) (files == null || files.isEmpty() ? filesUrl : files);
                }
                case 3: {
                    // A missing or empty auth_url falls back to the fixed host below. Not
                    // memoized, but authRetrofitProvider keeps what it built on first use.
                    String authUrl = appComponent.encryptedPreferencesProvider.get().prefs.getString("auth_url", "");
                    return (T) (authUrl == null || authUrl.isEmpty() ? "https://id.portal.example/" : authUrl);
                }
                case 4:
                    return (T) new SectionsRequestInterceptor();
                case 5:
                    return (T) new RequestInterceptor();
                case 6:
                    // This reads the URL from the holder on every call; the binding isn't
                    // memoized.
                    return (T) appComponent.managerFunctionsHolderProvider.get().getUrl();
                // Unlike the auth client (8), this one may fetch the authenticator eagerly,
                // because the authenticator's chain reaches only the auth client, never this one.
                // Interceptors run in the order added, so the sections interceptor handles each
                // request before the auth interceptor does.
                case 7: {
                    // The platform's client: the session's token where AuthInterceptor gives it, refreshed on a 401.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(appComponent.sectionsRequestInterceptorProvider.get());
                    builder.addInterceptor(appComponent.authInterceptorProvider.get());
                    builder.authenticator(appComponent.appAuthenticatorProvider.get());
                    return (T) builder.build();
                }
                // The deferred lookup breaks a cycle. AppAuthenticator (16) needs AuthRepository
                // (15), which needs AuthApi (12), which is built on authRetrofitProvider, which
                // needs this client. An eager get() here would recurse into this same provider
                // without end.
                case 8:
                    // The identity API: its calls carry the bearer token, renewed on a 401 by the one authenticator (asked for then, as it needs this client).
                    return (T) new OkHttpClient.Builder()
                            .addInterceptor(appComponent.authInterceptorProvider.get())
                            .authenticator((route, response) -> appComponent.appAuthenticatorProvider.get().authenticate(route, response))
                            .build();
                case 9:
                    return (T) new FeedMapper();
                case 10:
                    // This makes the same call as case 14, boxed as a Long for this binding. It is
                    // not memoized, so each get() asks again.
                    return (T) Long.valueOf(appComponent.managerFunctionsHolderProvider.get().getNumber(3233));
                case 11:
                    // This is built once (memoized at 503) with the base URL read at that moment.
                    // A later change of that URL doesn't reach it.
                    return (T) new AuthInterceptor(appComponent.baseUrlProvider.get());
                case 12:
                    return (T) appComponent.authRetrofitProvider.get().create(AuthApi.class);
                case 13:
                    return (T) new AuthTokenMapper();
                case 14:
                    // This makes the same call as case 10, boxed as an Integer for this binding.
                    // It is not memoized.
                    return (T) Integer.valueOf(appComponent.managerFunctionsHolderProvider.get().getNumber(3233));
                case 15:
                    return (T) new AuthRepository(appComponent.authApiProvider.get(), appComponent.authTokenMapperProvider.get(),
                            appComponent.encryptedPreferencesProvider.get(), appComponent.authInterceptorProvider.get(),
                            appComponent.clientIdProvider.get());
                case 16:
                    return (T) new AppAuthenticator(appComponent.authRepositoryProvider.get());
                case 17:
                    return (T) appComponent.clientRetrofitProvider.get().create(ClientApi.class);
                case 18:
                    return (T) new WardRepository(appComponent.clientIdProvider.get(), appComponent.clientApiProvider.get(),
                            new RoomsMapper(), appComponent.requestInterceptorProvider.get(),
                            appComponent.encryptedPreferencesProvider.get());
                case 19:
                    return (T) new DispatchersProvider();
                // The same eager-authenticator rule as case 7 applies. This client has no sections
                // interceptor. The rooms client (524) and the classes client (21) are derived from
                // it with newBuilder().
                case 20:
                    return (T) new OkHttpClient.Builder()
                            .addInterceptor(appComponent.authInterceptorProvider.get())
                            .authenticator(appComponent.appAuthenticatorProvider.get())
                            .build();
                // Class hub
                case 21:
                    // The classes API: the selected class in its paths and the selected child in its header.
                    return (T) appComponent.clientOkHttpClientProvider.get().newBuilder()
                            .addInterceptor(appComponent.requestInterceptorProvider.get())
                            .build();
                // Both class APIs (22 and 28) come from the classes Retrofit, whose client is case
                // 21.
                case 22:
                    return (T) appComponent.classesRetrofitProvider.get().create(ClassesTeachersApi.class);
                case 23:
                    // Memoized at 589 and shared across the graph; also handed out by
                    // classesRepository().
                    return (T) new ClassesRepository(appComponent.authRepositoryProvider.get(),
                            appComponent.requestInterceptorProvider.get(), appComponent.classesTeachersApiProvider.get(),
                            new ClassesMapper());
                case 24:
                    // The badges (AppSync) endpoint the client's settings name.
                    return (T) appComponent.encryptedPreferencesProvider.get().prefs.getString("badges_url", "");
                case 25:
                    return (T) new OkHttpClient.Builder()
                            .addInterceptor(new AuthHeaderInterceptor(appComponent.authRepositoryProvider.get()))
                            .authenticator(appComponent.appAuthenticatorProvider.get())
                            .build();
                case 26:
                    // The subscription factory gets the badges URL provider itself and the shared
                    // badges client. The Apollo client and the parser are the memoized ones.
                    return (T) new BadgeRepositoryImpl(appComponent.apolloClientProvider.get(),
                            appComponent.clientIdProvider.get(), appComponent.authRepositoryProvider.get(),
                            new SubscriptionFactory(appComponent.badgesUrlProvider, appComponent.badgesOkHttpClientProvider.get()),
                            appComponent.badgeParserProvider.get());
                // A new ViewModel with a new menu factory on each get(). The classes repository
                // and badges notifier are shared.
                case 27:
                    return (T) new ClassSectionMenuViewModel(appComponent.classesRepositoryProvider.get(),
                            new ClassSectionMenuFactory(), appComponent.badgesNotifierProvider.get());
                case 28:
                    return (T) appComponent.classesRetrofitProvider.get().create(ClassApi.class);
                case 29:
                    // The class screen's values are LiveData, so its work is collected on the main thread.
                    return (T) new ClassInfoViewModel(new CurrentClassUseCase(appComponent.classesRepositoryProvider.get()),
                            new ClassInfoUseCaseImpl(new StaffRepositoryImpl(appComponent.classApiProvider.get()), new domain.ClassInfoMapper()),
                            new classinfo.ui2.ClassInfoMapper(), kotlinx.coroutines.Dispatchers.getMain());
                // Messaging
                case 40:
                    return (T) new OkHttpClient.Builder()
                            .addInterceptor(appComponent.requestInterceptorProvider.get())
                            .addInterceptor(appComponent.authInterceptorProvider.get())
                            .authenticator(appComponent.appAuthenticatorProvider.get())
                            .build();
                case 41:
                    return (T) appComponent.chatRetrofitProvider.get().create(ChatThreadApi.class);
                case 42:
                    return (T) appComponent.chatRetrofitProvider.get().create(ChatThreadService.class);
                case 43:
                    // With fallbackToDestructiveMigration, a schema version change that has no
                    // migration makes Room drop and recreate the tables. The locally stored
                    // message lists are lost instead of the open failing.
                    return (T) androidx.room.Room.databaseBuilder(appComponent.applicationProvider.get(), MessagesListDB.class, "messages_list.db")
                            .fallbackToDestructiveMigration().build();
                case 44:
                    // The cable is served at the chat host's "cable" path, which the socket listener appends.
                    return (T) new SocketConfig(appComponent.chatUrlProvider.get(), appComponent.chatOkHttpClientProvider.get());
                // Each get() builds a new MessagesThreadViewModel with fresh mappers. The thread
                // repository it holds is the shared one, and so is the one inside its
                // MessageThreadSource.
                case 46:
                    return (T) new MessagesThreadViewModel(appComponent.wardRepositoryProvider.get(), appComponent.messagesThreadRepositoryProvider.get(),
                            appComponent.classesRepositoryProvider.get(), new AttachmentsRepository(appComponent.retrofitProvider.get().create(AttachmentApi.class)),
                            new MessageThreadMapper(), new MessageThreadSource(new MessageThreadMapper(), appComponent.messagesThreadRepositoryProvider.get()),
                            appComponent.encryptedPreferencesProvider.get(), appComponent.dispatchersProvider.get(),
                            appComponent.authRepositoryProvider.get());
                default:
                    // This is reached by an id that has no case. The error carries the id.
                    throw new AssertionError(id);
            }
        }
    }
}
