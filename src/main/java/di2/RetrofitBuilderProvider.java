/*
 * Assembles a Retrofit instance from a Gson converter factory, a base URL string and an
 * OkHttpClient, each taken from its own provider; every get() returns a new Retrofit.
 */
package di2;

import app.di.AppModule;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

public final class RetrofitBuilderProvider implements Provider {
    public final AppModule module;
    public final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitBuilderProvider(AppModule appModule, Provider<GsonConverterFactory> provider, Provider<String> provider2, Provider<OkHttpClient> provider3) {
        this.module = appModule;
        this.gsonConverterFactoryProvider = provider;
        this.baseUrlProvider = provider2;
        this.okHttpClientProvider = provider3;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) this.gsonConverterFactoryProvider.get();
        String url = (String) this.baseUrlProvider.get();
        // All three are fetched before the null checks, which throw if any provider returned null.
        OkHttpClient okHttpClient = (OkHttpClient) this.okHttpClientProvider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a URL it cannot parse and one whose path does not end in a slash.
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        // Requests go through this client, so its interceptors and authenticator apply to every
        // call.
        retrofitBuilder.client(okHttpClient);
        return retrofitBuilder.build();
    }
}
