/*
 * Provider with two modes fixed by the constructor used. Kind 0 builds a LiveFeedRepository from a
 * LiveFeedAPI provider and a SingletonInstance provider. Kind 1 creates ArticlesApi from a
 * Retrofit provider. secondaryProvider holds a Provider in mode 0 but the ApiConfig itself in mode
 * 1, and there it is only null-checked.
 */
package di.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import config.ApiConfig;

import retrofit2.Retrofit;

import javax.inject.Provider;

import livefeed.LiveFeedAPI;

import providers.SingletonInstance;

import app.news.ArticlesApi;

public final class NetworkProvider implements Provider {
    public final int kind;
    public final Provider primaryProvider;
    public final Object secondaryProvider;

    /**
     * p must supply a LiveFeedAPI and q a SingletonInstance; both are raw, so wrong types fail
     * only inside get.
     */
    public NetworkProvider(Provider p, Provider q) {
        kind = 0;
        primaryProvider = p;
        secondaryProvider = q;
    }

    public NetworkProvider(ApiConfig s, Provider p) {
        kind = 1;
        secondaryProvider = s;
        primaryProvider = p;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0 -> {
                LiveFeedAPI liveFeedApi = (LiveFeedAPI) primaryProvider.get();
                SingletonInstance classesInstance = (SingletonInstance) ((Provider) secondaryProvider).get();

                // Each call builds a new repository around whatever the two providers return.
                return new LiveFeedRepository(liveFeedApi, classesInstance);
            }
            default -> {
                ApiConfig s = (ApiConfig) secondaryProvider;
                Retrofit retrofit = (Retrofit) primaryProvider.get();
                Objects.requireNonNull(s);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(ArticlesApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(NewsAPI::class.java)");
                return (ArticlesApi) create;
            }
        }
    }
}
