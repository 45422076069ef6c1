package components;

import android.app.Application;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.ComponentFactory;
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

import okhttp3.OkHttpClient;

import organizations.api.OrganizationsApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application's object graph: it creates the program's providers, hands each its dependencies and
 * keeps the single instances. Android classes get their members through [androidInjector].
 */
public final class AppComponent implements AndroidInjector<BlackHatApplication> {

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
    // Events and athletics
    public Provider<app.calendar.sync.CalendarRepository> calendarRepositoryProvider;
    public Provider<jalrizo.EventsPagingSourceFactory> eventsPagingSourceFactoryProvider;
    public Provider<app.athletics2.AthleticsScoresSource> athleticsScoresSourceProvider;
    public Provider<app.events.ui.EventsViewModel> eventsViewModelProvider;
    public Provider<app.athletics.AthleticsViewModel> athleticsViewModelProvider;
    // Documents
    public Provider<classes.repository.ClassesRepository> documentsClassesRepositoryProvider;
    public Provider<app.documents.ui.DocumentsListViewModel> documentsListViewModelProvider;

    private AppComponent(AppModule appModule, Application application) {
        this.appModule = appModule;
        this.applicationProvider = InstanceFactory.create(application);
        initialize();
    }

    public static Factory factory() {
        return new Factory();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
        this.managerFunctionsHolderProvider = DoubleCheck.provider(new SwitchingProvider<ManagerFunctionsHolder>(this, 0));
        this.encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPreferences>(this, 1));
        this.blackHatDbProvider = DoubleCheck.provider(new CoreProviderFactory(databaseModule, applicationProvider, 2));
        this.organizationDaoProvider = DoubleCheck.provider(new RepositoryProviderFactory(databaseModule, blackHatDbProvider, 3));
        this.sectionsRequestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<SectionsRequestInterceptor>(this, 4));
        this.requestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RequestInterceptor>(this, 5));
        this.gsonConverterFactoryProvider = DoubleCheck.provider(new GsonConverterFactoryProvider(appModule));
        this.baseUrlProvider = new SwitchingProvider<String>(this, 6);
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 7));
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(appModule, gsonConverterFactoryProvider, baseUrlProvider, okHttpClientProvider));
        this.organizationsApiProvider = DoubleCheck.provider(new RepositoryProviderFactory(organizationModule, retrofitProvider, 5));
        this.assessmentApiProvider = DoubleCheck.provider(new AssessmentProviderFactory(assessmentsModule, retrofitProvider, 2));
        this.assignmentsApiProvider = DoubleCheck.provider(AssignmentsApiProvider.create(assignmentsModule, retrofitProvider));
        this.ioDispatcherProvider = new ConstantProviderFactory(databaseModule, 0);
        this.coroutineScopeProvider = DoubleCheck.provider(new RepositoryProviderFactory(databaseModule, ioDispatcherProvider, 0));
        this.appServiceProvider = DoubleCheck.provider(new RepositoryProviderFactory(appModule, applicationProvider, 1));
        this.chatUrlProvider = new MultiBindingProvider(chatModule, encryptedPreferencesProvider, 1);
        this.chatDaoProvider = DoubleCheck.provider(new MultiBindingProvider(databaseModule, blackHatDbProvider, 2));
        this.liveFeedApiProvider = DoubleCheck.provider(new MultiBindingProvider(liveFeedModule, retrofitProvider, 0));
        this.homeServiceProvider = DoubleCheck.provider(new app.di2.ProviderFactory(homeModule, retrofitProvider, 0));
        this.schoolsProvider = DoubleCheck.provider(new app.di2.ProviderFactory(homeModule, applicationProvider, 1));
        this.filesUrlProvider = new SwitchingProvider<String>(this, 2);
        this.filesRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, filesUrlProvider, okHttpClientProvider));
        this.directoryApiProvider = DoubleCheck.provider(new RepositoryProviderFactory(apiModule, filesRetrofitProvider, 4));
        this.feedMapperProvider = DoubleCheck.provider(new SwitchingProvider<FeedMapper>(this, 9));
        this.organizationIdProvider = new SwitchingProvider<Long>(this, 10);
        this.organizationRepositoryProvider = DoubleCheck.provider(new UseCaseProvider(
                organizationsApiProvider, organizationDaoProvider, feedMapperProvider,
                sectionsRequestInterceptorProvider, encryptedPreferencesProvider,
                requestInterceptorProvider, organizationIdProvider));
        this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(this, 11));
        this.authUrlProvider = new SwitchingProvider<String>(this, 3);
        this.authOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 8));
        this.authRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, authUrlProvider, authOkHttpClientProvider));
        this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(this, 12));
        this.authTokenMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenMapper>(this, 13));
        this.clientIdProvider = new SwitchingProvider<Integer>(this, 14);
        this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(this, 15));
        this.appAuthenticatorProvider = new SwitchingProvider<AppAuthenticator>(this, 16);
        this.clientOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 20));
        this.clientRetrofitProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModule, gsonConverterFactoryProvider, baseUrlProvider, clientOkHttpClientProvider));
        this.clientApiProvider = DoubleCheck.provider(new SwitchingProvider<ClientApi>(this, 17));
        this.wardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WardRepository>(this, 18));
        this.dispatchersProvider = DoubleCheck.provider(new SwitchingProvider<DispatchersProvider>(this, 19));
        this.loginViewModelProvider = new ComponentFactory(applicationProvider, authRepositoryProvider, () -> null,
                wardRepositoryProvider, encryptedPreferencesProvider, clientIdProvider, dispatchersProvider);
        this.termsOfUseViewModelProvider = new ViewModelFactory(authRepositoryProvider, encryptedPreferencesProvider,
                dispatchersProvider);
        // Events and athletics
        this.calendarRepositoryProvider = DoubleCheck.provider(() -> new app.calendar.sync.CalendarRepository(
                retrofitProvider.get().create(app.calendar.CalendarApi.class)));
        this.eventsPagingSourceFactoryProvider = () -> new jalrizo.EventsPagingSourceFactory(new forms.paging.FormsDependencies(
                retrofitProvider.get().create(app.events.api.EventsApi.class), new events.EventBase()), new eventmodels.EventMapper());
        this.athleticsScoresSourceProvider = () -> new app.athletics2.AthleticsScoresSource((schedules.ScheduleRepository) new AssessmentProviderFactory(
                () -> retrofitProvider.get().create(schedules.ScheduleApi.class), () -> new app.di.singleton.FallbackBase()).get(),
                new app.providers2.AthleticsScoresMapper());
        this.eventsViewModelProvider = () -> new app.events.ui.EventsViewModel(calendarRepositoryProvider.get(),
                organizationRepositoryProvider.get(), eventsPagingSourceFactoryProvider.get(), new app.factories.IdentifiedNameFactory());
        this.athleticsViewModelProvider = new app.athletics.AthleticsViewModelFactory(calendarRepositoryProvider,
                organizationRepositoryProvider, athleticsScoresSourceProvider, app.factories.IdentifiedNameFactory::new);
        // Documents
        this.documentsClassesRepositoryProvider = DoubleCheck.provider(() -> new classes.repository.ClassesRepository(
                authRepositoryProvider.get(), requestInterceptorProvider.get(),
                clientRetrofitProvider.get().create(classes.repository.ClassesTeachersApi.class), new app.classes.mapper.ClassesMapper()));
        this.documentsListViewModelProvider = () -> new app.documents.ui.DocumentsListViewModel(new di.DocumentsRepository(
                retrofitProvider.get().create(app.documents.api.DocumentsApi.class), directoryApiProvider.get(),
                new app.ordering.OrderedItemList<>(), new app.documents.models.DocumentMapper()),
                documentsClassesRepositoryProvider.get(), organizationRepositoryProvider.get(), new app.documents.mapper.DocumentsMapper());
    }

    /** The ViewModels the screens ask their factory for, by class. */
    public Map<Class<?>, Provider<?>> mapOfClassOfAndProviderOfViewModel() {
        Map<Class<?>, Provider<?>> map = new LinkedHashMap<>();
        map.put(LoginViewModel.class, loginViewModelProvider);
        map.put(TermsOfUseViewModel.class, termsOfUseViewModelProvider);
        // Events and athletics
        map.put(app.events.ui.EventsViewModel.class, eventsViewModelProvider);
        map.put(app.athletics.AthleticsViewModel.class, athleticsViewModelProvider);
        // Documents
        map.put(app.documents.ui.DocumentsListViewModel.class, documentsListViewModelProvider);
        return map;
    }

    public ViewModelProvider.Factory viewModelProviderFactory() {
        return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /** The injector of a data-bound screen: it hands the screen the factory of its ViewModel. */
    private Provider<AndroidInjector.Factory<?>> screenInjectorFactory() {
        return () -> (AndroidInjector.Factory<BaseFragment<?>>) fragment ->
                (AndroidInjector<BaseFragment<?>>) instance -> instance.setViewModelProviderFactory(viewModelProviderFactory());
    }

    /** The injectors of the Android classes the program creates, by class. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(LoginFragment.class, (Provider) new LoginFragmentFactoryProvider(activitySubcomponent));
        map.put(TermsOfUseFragment.class, screenInjectorFactory());
        return map;
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(BlackHatApplication application) {
        application.androidInjector = dispatchingAndroidInjectorOfObject();
    }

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

    /** Creates a ViewModel through the provider the graph holds for its class. */
    public static final class ViewModelProviderFactory implements ViewModelProvider.Factory {
        private final Map<Class<?>, Provider<?>> providers;

        public ViewModelProviderFactory(Map<Class<?>, Provider<?>> providers) {
            this.providers = providers;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Provider<?> provider = providers.get(modelClass);
            if (provider == null) {
                throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
            }
            return (T) provider.get();
        }
    }

    public static final class Factory {
        public AppComponent create(Application application) {
            Objects.requireNonNull(application);
            return new AppComponent(new AppModule(), application);
        }
    }

    /**
     * The main screen's subcomponent: the injectors of the screens it hosts reach the graph through it.
     * Screens injected through the application use the component's own.
     */
    public static final class ActivitySubcomponent {
        public final AppComponent blackHatFirebaseMessagingServiceInjector;
        public final ActivitySubcomponent mainActivityInjector = this;

        public ActivitySubcomponent(AppComponent appComponent) {
            this.blackHatFirebaseMessagingServiceInjector = appComponent;
        }
    }

    /** The injector of the sign-in screen: it hands the screen the factory of its ViewModel. */
    public static final class LoginFragmentFactory implements AndroidInjector.Factory<LoginFragment> {
        private final AppComponent appComponent;

        public LoginFragmentFactory(AppComponent appComponent, ActivitySubcomponent activitySubcomponent, Object unused) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<LoginFragment> create(LoginFragment instance) {
            return fragment -> fragment.setViewModelProviderFactory(appComponent.viewModelProviderFactory());
        }
    }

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
                    return (T) new ManagerFunctionsHolder(appComponent.applicationProvider.get());
                case 1:
                    return (T) new EncryptedPreferences(appComponent.applicationProvider.get());
                case 2: {
                    // The files API host: a setting, else the API module's own.
                    String filesUrl = (String) new ConstantProviderFactory(appComponent.apiModule, 1).get();
                    return (T) appComponent.encryptedPreferencesProvider.get().prefs.getString("files_url", filesUrl);
                }
                case 3: {
                    String authUrl = appComponent.encryptedPreferencesProvider.get().prefs.getString("auth_url", "");
                    return (T) (authUrl == null || authUrl.isEmpty() ? "https://id.portal.example/" : authUrl);
                }
                case 4:
                    return (T) new SectionsRequestInterceptor();
                case 5:
                    return (T) new RequestInterceptor();
                case 6:
                    return (T) appComponent.managerFunctionsHolderProvider.get().getUrl();
                case 7: {
                    // The platform's client: the session's token where AuthInterceptor gives it, refreshed on a 401.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(appComponent.sectionsRequestInterceptorProvider.get());
                    builder.addInterceptor(appComponent.authInterceptorProvider.get());
                    builder.authenticator(appComponent.appAuthenticatorProvider.get());
                    return (T) builder.build();
                }
                case 8:
                    // The identity API: its calls carry the bearer token, but it is itself the refresh path.
                    return (T) new OkHttpClient.Builder()
                            .addInterceptor(appComponent.authInterceptorProvider.get())
                            .build();
                case 9:
                    return (T) new FeedMapper();
                case 10:
                    return (T) Long.valueOf(appComponent.managerFunctionsHolderProvider.get().getNumber(3233));
                case 11:
                    return (T) new AuthInterceptor(appComponent.baseUrlProvider.get());
                case 12:
                    return (T) appComponent.authRetrofitProvider.get().create(AuthApi.class);
                case 13:
                    return (T) new AuthTokenMapper();
                case 14:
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
                case 20:
                    return (T) new OkHttpClient.Builder()
                            .addInterceptor(appComponent.authInterceptorProvider.get())
                            .authenticator(appComponent.appAuthenticatorProvider.get())
                            .build();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
