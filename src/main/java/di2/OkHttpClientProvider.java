/*
 * Builds an OkHttpClient by deriving it from a base client and adding an authenticator and two
 * application interceptors. Every get() resolves all five providers first and then returns a newly
 * built client.
 */
package di2;

import app.auth2.AppAuthenticator;
import app.di.AppModule;
import app.interceptors.RequestInterceptor;
import app.profiler.ProfilerInterceptor;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.Objects;

public final class OkHttpClientProvider implements Provider {
    public final AppModule module;
    public final Provider<RequestInterceptor> interceptorProvider;
    public final Provider<ProfilerInterceptor> profilerInterceptorProvider;
    public final Provider<AppAuthenticator> authenticatorProvider;
    public final Provider<Interceptor> chuckerInterceptorProvider;
    /**
     * Supplies the base client, not a builder.
     */
    public final Provider<OkHttpClient> okHttpClientBuilderProvider;

    public OkHttpClientProvider(AppModule appModule, Provider<RequestInterceptor> provider, Provider<ProfilerInterceptor> provider2, Provider<AppAuthenticator> provider3, Provider<Interceptor> provider4, Provider<OkHttpClient> provider5) {
        this.module = appModule;
        this.interceptorProvider = provider;
        this.profilerInterceptorProvider = provider2;
        this.authenticatorProvider = provider3;
        this.chuckerInterceptorProvider = provider4;
        this.okHttpClientBuilderProvider = provider5;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        RequestInterceptor requestInterceptor = (RequestInterceptor) this.interceptorProvider.get();
        ProfilerInterceptor profilerInterceptor = (ProfilerInterceptor) this.profilerInterceptorProvider.get();
        AppAuthenticator appAuthenticator = (AppAuthenticator) this.authenticatorProvider.get();
        Interceptor chuckerInterceptor = (Interceptor) this.chuckerInterceptorProvider.get();
        // All providers are resolved before any null check, so each dependency is created even
        // when a later check fails.
        OkHttpClient okHttpClient = (OkHttpClient) this.okHttpClientBuilderProvider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(requestInterceptor, "interceptor");
        Intrinsics.checkNotNullParameter(profilerInterceptor, "profilerInterceptor");
        Intrinsics.checkNotNullParameter(appAuthenticator, "authenticator");
        Intrinsics.checkNotNullParameter(chuckerInterceptor, "chuckerInterceptor");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // newBuilder copies the base client's settings and shares its connection pool and
        // dispatcher.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // OkHttp asks the authenticator for a new request when a response demands authentication,
        // such as a 401.
        builder.authenticator(appAuthenticator);
        // Application interceptors run in the order they are added, so requestInterceptor handles
        // each request before chuckerInterceptor and sees its response after it.
        builder.addInterceptor(requestInterceptor);
        builder.addInterceptor(chuckerInterceptor);
        return builder.build();
    }
}
