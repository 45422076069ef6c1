/*
 * Builds a new Retrofit instance on each get() from three injected providers: the base URL, the
 * Gson converter factory for request and response bodies, and the OkHttpClient that carries the
 * calls. The values are fetched fresh per call and nothing is cached here, so sharing one Retrofit
 * is up to the caller.
 */
package app.network;

import app.modules.NetworkModule;

public final class RetrofitProvider implements javax.inject.Provider {
    public final NetworkModule module;
    public final javax.inject.Provider<String> baseUrlProvider;
    public final javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;
    public final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(NetworkModule module, javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory = this.converterFactoryProvider.get();
        String url = this.baseUrlProvider.get();
        okhttp3.OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        // Builds the client with the base url, the converter factory and the http client
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        // Retrofit rejects a base URL that cannot be parsed or whose path does not end in a slash,
        // throwing IllegalArgumentException.
        builder.baseUrl(url);
        builder.addConverterFactory(gsonConverterFactory);
        builder.client(okHttpClient);
        return builder.build();
    }
}
