package app.network;

import app.modules.NetworkModule;

public final class RetrofitProvider implements tm.a_2 {
    public final NetworkModule module;
    public final tm.a_2<String> baseUrlProvider;
    public final tm.a_2<zq.a_2> converterFactoryProvider;
    public final tm.a_2<dq.z_2> okHttpClientProvider;

    public RetrofitProvider(NetworkModule module, tm.a_2<zq.a_2> converterFactoryProvider, tm.a_2<String> baseUrlProvider, tm.a_2<dq.z_2> okHttpClientProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        zq.a_2 gsonConverterFactory = this.converterFactoryProvider.get();
        String url = this.baseUrlProvider.get();
        dq.z_2 okHttpClient = this.okHttpClientProvider.get();
        // Builds the client with the base url, the converter factory and the http client
        yq.z_2.b_2 builder = new yq.z_2.b_2();
        builder.a(url);
        builder.d.add(gsonConverterFactory);
        builder.c(okHttpClient);
        return builder.b();
    }
}
