package components;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.OrganizationDao;
import app.di.AppModule;
import app.di3.EncryptedPreferences;
import app.factories.usecase.OrganizationRepository;
import app.factories.usecase.UseCaseProvider;
import app.interceptors.RequestInterceptor;
import app.interceptors.SectionsRequestInterceptor;
import app.manager.ManagerFunctionsHolder;

import com.branelor.app.application.BlackHatApplication;
import com.branelor.db.BlackHatDb;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import di2.GsonConverterFactoryProvider;
import di2.RetrofitProvider;

import feed.mapping.FeedMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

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
    public Provider<FeedMapper> feedMapperProvider;
    public Provider<Long> organizationIdProvider;
    public Provider<OrganizationRepository> organizationRepositoryProvider;

    private AppComponent(AppModule appModule, Application application) {
        this.appModule = appModule;
        this.applicationProvider = InstanceFactory.create(application);
        initialize();
    }

    public static Factory factory() {
        return new Factory();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.managerFunctionsHolderProvider = DoubleCheck.provider(new SwitchingProvider<ManagerFunctionsHolder>(this, 0));
        this.encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPreferences>(this, 1));
        this.blackHatDbProvider = DoubleCheck.provider(new SwitchingProvider<BlackHatDb>(this, 2));
        this.organizationDaoProvider = DoubleCheck.provider(new SwitchingProvider<OrganizationDao>(this, 3));
        this.sectionsRequestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<SectionsRequestInterceptor>(this, 4));
        this.requestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<RequestInterceptor>(this, 5));
        this.gsonConverterFactoryProvider = DoubleCheck.provider(new GsonConverterFactoryProvider(appModule));
        this.baseUrlProvider = new SwitchingProvider<String>(this, 6);
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 7));
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(appModule, gsonConverterFactoryProvider, baseUrlProvider, okHttpClientProvider));
        this.organizationsApiProvider = DoubleCheck.provider(new SwitchingProvider<OrganizationsApi>(this, 8));
        this.feedMapperProvider = DoubleCheck.provider(new SwitchingProvider<FeedMapper>(this, 9));
        this.organizationIdProvider = new SwitchingProvider<Long>(this, 10);
        this.organizationRepositoryProvider = DoubleCheck.provider(new UseCaseProvider(
                organizationsApiProvider, organizationDaoProvider, feedMapperProvider,
                sectionsRequestInterceptorProvider, encryptedPreferencesProvider,
                requestInterceptorProvider, organizationIdProvider));
    }

    /** The injectors of the Android classes the program creates, by class. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        return new LinkedHashMap<>();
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

    public static final class Factory {
        public AppComponent create(Application application) {
            Objects.requireNonNull(application);
            return new AppComponent(new AppModule(), application);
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
                    RoomDatabase.Builder<BlackHatDb> builder = Room.databaseBuilder(
                            appComponent.applicationProvider.get(), BlackHatDb.class, "blackhat_db");
                    builder.fallbackToDestructiveMigration();
                    return (T) builder.build();
                }
                case 3:
                    return (T) Objects.requireNonNull(appComponent.blackHatDbProvider.get().getSecondaryDao());
                case 4:
                    return (T) new SectionsRequestInterceptor();
                case 5:
                    return (T) new RequestInterceptor();
                case 6:
                    return (T) appComponent.managerFunctionsHolderProvider.get().getUrl();
                case 7: {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(appComponent.sectionsRequestInterceptorProvider.get());
                    return (T) builder.build();
                }
                case 8:
                    return (T) appComponent.retrofitProvider.get().create(OrganizationsApi.class);
                case 9:
                    return (T) new FeedMapper();
                case 10:
                    return (T) Long.valueOf(appComponent.managerFunctionsHolderProvider.get().getNumber(3233));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
