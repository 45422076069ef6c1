/*
 * Provider with two jobs, picked by the constructor that made it. The AppModule constructor sets
 * id 0, and get() then derives an OkHttpClient from a base client with two application
 * interceptors and one network interceptor. The five-provider constructor sets id 1, and get()
 * then builds a new StreamsViewModel from five providers, the fifth held in source. Each get()
 * call fetches its dependencies afresh.
 */
package di2;

import app.auth4.AuthRepository;
import app.badges.api.BadgesNotifier;
import app.di.AppModule;
import app.interceptors.RequestInterceptor;
import app.network.NetworkInterceptor;
import app.posts.factory.PostListViewModelFactory;
import app.profiler.ProfilerInterceptor;
import app.stream.StreamsViewModel;
import attachments.mapper.Navigator;
import classes.repository.ClassesRepository;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.Objects;

public final class SwitchingOkHttpProvider implements Provider {
    public final int id;
    public final Object source;
    /**
     * The four provider fields change meaning with id: base client, request interceptor, profiler
     * interceptor and chucker interceptor for 0; auth repository, post list factory, classes
     * repository and navigator for 1.
     */
    public final Provider providerOne;
    public final Provider providerTwo;
    public final Provider providerThree;
    public final Provider providerFour;

    public SwitchingOkHttpProvider(AppModule appModule, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.id = 0;
        this.source = appModule;
        this.providerOne = provider;
        this.providerTwo = provider2;
        this.providerThree = provider3;
        this.providerFour = provider4;
    }

    /**
     * The last argument is stored in source, so in this mode get() casts source to a Provider.
     */
    public SwitchingOkHttpProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider badgesNotifierProvider) {
        this.id = 1;
        this.providerOne = provider;
        this.providerTwo = provider2;
        this.providerThree = provider3;
        this.providerFour = provider4;
        this.source = badgesNotifierProvider;
    }

    @Override
    public Object get() {
        Object obj;
        switch (this.id) {
            case 0:
                AppModule appModule = (AppModule) this.source;
                obj = this.providerOne.get();
                OkHttpClient okHttpClient = (OkHttpClient) obj;
                obj = this.providerTwo.get();
                RequestInterceptor requestInterceptor = (RequestInterceptor) obj;
                obj = this.providerThree.get();
                ProfilerInterceptor profilerInterceptor = (ProfilerInterceptor) obj;
                obj = this.providerFour.get();
                Interceptor chuckerInterceptor = (Interceptor) obj;
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(requestInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(profilerInterceptor, "profilerInterceptor");
                Intrinsics.checkNotNullParameter(chuckerInterceptor, "chuckerInterceptor");
                // newBuilder shares the base client's connection pool and settings.
                OkHttpClient.Builder builder = okHttpClient.newBuilder();
                // Added before requestInterceptor, so chuckerInterceptor sees each request first
                // and each response last.
                builder.addInterceptor(chuckerInterceptor);
                builder.addInterceptor(requestInterceptor);
                // Network interceptors run after the application ones once a connection is chosen,
                // and are skipped for responses served from cache.
                builder.addNetworkInterceptor(NetworkInterceptor.INSTANCE);
                return builder.build();
            default:
                // This branch makes no null checks; it passes whatever the providers return to
                // StreamsViewModel, in constructor order.
                obj = this.providerOne.get();
                AuthRepository authRepository = (AuthRepository) obj;
                obj = this.providerTwo.get();
                PostListViewModelFactory postListViewModelFactory = (PostListViewModelFactory) obj;
                obj = this.providerThree.get();
                ClassesRepository classesRepository = (ClassesRepository) obj;
                obj = this.providerFour.get();
                Navigator navigator = (Navigator) obj;
                Object obj2 = ((Provider) this.source).get();
                BadgesNotifier badgesNotifier = (BadgesNotifier) obj2;
                return new StreamsViewModel(authRepository, postListViewModelFactory, classesRepository, navigator, badgesNotifier);
        }
    }
}
