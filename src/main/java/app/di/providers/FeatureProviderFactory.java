/*
 * Serves three dependencies from one provider class, chosen by kind: a numeric setting read from a
 * ManagerFunctionsHolder, a Retrofit-built ScheduleApi, and, for any other kind, a new
 * FormSearchSourceFactory. The two-provider constructor fixes kind to 2 for the form search
 * branch.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;

import schedules.ScheduleApi;
import athleticsmodule.AthleticsModule;
import core.DatabaseModule;
import app.di.store.FormMapper;
import app.forms.search.FormSearchSourceFactory;
import forms.FormsRemoteSource;
import app.manager.ManagerFunctionsHolder;

import java.util.Objects;

public final class FeatureProviderFactory implements javax.inject.Provider {
    public final int kind;
    public final Object arg;
    public final javax.inject.Provider factory;

    public FeatureProviderFactory(Object obj, javax.inject.Provider provider, int i) {
        this.kind = i;
        this.arg = obj;
        this.factory = provider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.arg;
                ManagerFunctionsHolder managerFunctions = (ManagerFunctionsHolder) this.factory.get();
                Objects.requireNonNull(databaseModule);
                Intrinsics.checkNotNullParameter(managerFunctions, "managerFunctions");
                // The cast to long means callers receive a boxed Long; a reading of 30 comes back
                // as 30L.
                return (long) managerFunctions.getNumber(3233);
            case 1:
                AthleticsModule athleticsModule = (AthleticsModule) this.arg;
                javax.inject.Provider retrofitProvider = this.factory;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) retrofitProvider.get();
                Objects.requireNonNull(athleticsModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit generates an implementation of the ScheduleApi interface bound to this
                // Retrofit's base URL and converters, anew on each call.
                Object athleticsApi = retrofit.create(ScheduleApi.class);
                Intrinsics.checkNotNullExpressionValue(athleticsApi, "retrofit.create(AthleticsAPI::class.java)");
                return (ScheduleApi) athleticsApi;
            default:
                FormsRemoteSource formsRemoteSource = (FormsRemoteSource) this.factory.get();
                FormMapper formMapper = (FormMapper) ((javax.inject.Provider) this.arg).get();
                return new FormSearchSourceFactory(formsRemoteSource, formMapper);
        }
    }

    /**
     * Here factory must supply the FormsRemoteSource and arg must be a provider of FormMapper,
     * matching the default branch's casts.
     */
    public FeatureProviderFactory(javax.inject.Provider factory, javax.inject.Provider arg) {
        this.kind = 2;
        this.factory = factory;
        this.arg = arg;
    }
}
