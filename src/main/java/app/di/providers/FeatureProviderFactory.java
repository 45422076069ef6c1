package app.di.providers;

import athletics.AthleticsAPI;
import athleticsmodule.AthleticsModule;
import core.DatabaseModule;
import app.di.store.FormMapper;
import app.forms.search.FormSearchSourceFactory;
import forms.FormsRemoteSource;
import manager.ManagerFunctionsHolder;

import java.util.Objects;

public final class FeatureProviderFactory implements tm.a_2 {
    public final int kind;
    public final Object arg;
    public final tm.a_2 factory;

    public FeatureProviderFactory(Object obj, tm.a_2 provider, int i) {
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
                gn.k_2.e(managerFunctions, "managerFunctions");
                return (long) managerFunctions.getNumber(3233);
            case 1:
                AthleticsModule athleticsModule = (AthleticsModule) this.arg;
                tm.a_2 retrofitProvider = this.factory;
                yq.z_2 retrofit = (yq.z_2) retrofitProvider.get();
                Objects.requireNonNull(athleticsModule);
                gn.k_2.e(retrofit, "retrofit");
                Object athleticsApi = retrofit.b(AthleticsAPI.class);
                gn.k_2.d(athleticsApi, "retrofit.create(AthleticsAPI::class.java)");
                return (AthleticsAPI) athleticsApi;
            default:
                FormsRemoteSource formsRemoteSource = (FormsRemoteSource) this.factory.get();
                FormMapper formMapper = (FormMapper) ((tm.a_2) this.arg).get();
                return new FormSearchSourceFactory(formsRemoteSource, formMapper);
        }
    }

    public FeatureProviderFactory(tm.a_2 factory, tm.a_2 arg) {
        this.kind = 2;
        this.factory = factory;
        this.arg = arg;
    }
}
