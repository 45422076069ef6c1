package app.forms.data;

import app.api.JsonApi;
import app.client.RoomsInfoApi;
import app.di.holder.DataHolder;
import app.directories.DirectoryApi;
import app.directories.DirectoryRepository;
import app.factories.presenter.FormsResponseMapper;
import app.modules.RoomsInfoModule;
import app.providers.PagedFeedMapper;

import forms.FormsRemoteSource;
import forms.network.FormsApi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import tm.a_2;

public final class ModuleProvider implements a_2 {
    public final int providerId;

    public final Object secondaryProvider;

    public final a_2 upstreamProvider;

    public ModuleProvider(a_2 provider, a_2 provider2, int providerId) {
        this.providerId = providerId;
        this.upstreamProvider = provider;
        this.secondaryProvider = provider2;
    }

    public static ModuleProvider create(a_2 provider, a_2 provider2) {
        return new ModuleProvider(provider, provider2, 1);
    }

    public ModuleProvider(RoomsInfoModule secondaryProvider, a_2 upstreamProvider) {
        this.providerId = 3;
        this.secondaryProvider = secondaryProvider;
        this.upstreamProvider = upstreamProvider;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                DataHolder holder = (DataHolder) this.upstreamProvider.get();
                JsonApi api = (JsonApi) ((a_2) this.secondaryProvider).get();
                return new FormsGateway(holder, api);
            case 1:
                FormsApi api2 = (FormsApi) this.upstreamProvider.get();
                FormsResponseMapper mapper = (FormsResponseMapper) ((a_2) this.secondaryProvider).get();
                return new FormsRemoteSource(api2, mapper);
            case 2:
                DirectoryApi api3 = (DirectoryApi) this.upstreamProvider.get();
                PagedFeedMapper feedMapper = (PagedFeedMapper) ((a_2) this.secondaryProvider).get();
                return new DirectoryRepository(api3, feedMapper);
            default:
                // Module-backed provider: builds the API from the Retrofit instance
                RoomsInfoModule module = (RoomsInfoModule) this.secondaryProvider;
                Retrofit retrofit = (Retrofit) this.upstreamProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object service = retrofit.create(RoomsInfoApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(RoomsInfoApi::class.java)");
                return (RoomsInfoApi) service;
        }
    }
}
