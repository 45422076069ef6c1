/*
 * Builds a new Retrofit on each get() from three providers: the converter factory for Gson bodies,
 * the base URL string and the OkHttpClient that carries the calls. The module is only
 * null-checked.
 */
package di2;

import app.di.AppModule;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

public final class RetrofitProvider implements Provider {
    public final AppModule module;
    public final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(AppModule appModule, Provider<GsonConverterFactory> provider, Provider<String> provider2, Provider<OkHttpClient> provider3) {
        this.module = appModule;
        this.gsonConverterFactoryProvider = provider;
        this.baseUrlProvider = provider2;
        this.okHttpClientProvider = provider3;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // Providers are read in field order (converter factory, URL, client), and all are fetched
        // before any check runs.
        Provider<GsonConverterFactory> aPIModuleGsonConverterFactoryKey = this.gsonConverterFactoryProvider;
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) aPIModuleGsonConverterFactoryKey.get();
        Provider<String> aPIModuleBaseUrlKey = this.baseUrlProvider;
        String baseUrl = (String) aPIModuleBaseUrlKey.get();
        Provider<OkHttpClient> apiModuleOkHttpKey = this.okHttpClientProvider;
        OkHttpClient okHttpClient = (OkHttpClient) apiModuleOkHttpKey.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
        Intrinsics.checkNotNullParameter(baseUrl, "url");
        // Each check throws if its provider returned null, so no builder is made from missing
        // parts.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // baseUrl throws IllegalArgumentException for an unparsable URL or a path without a
        // trailing slash; relative endpoint paths resolve against it.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        retrofitBuilder.client(okHttpClient);
        // build() would fail without the base URL set above.
        return retrofitBuilder.build();
    }
}
