package app.di.providers;

import android.app.Application;

import com.branelor.chat.messages.list.provider.repository.local.MessagesListDB;
import com.branelor.db.BlackHatDb;

import appmodule.AppModule;
import appservice.AppService;
import apimodule.ApiModule;
import app.db.dao.OrganizationDao;
import chat.ChatModule;
import app.chat.db.MediaRemoteDataSource;
import core.DatabaseModule;
import documentsapi.FilesAPI;
import organizationapi.OrganizationAPI;

import java.util.Objects;

public final class RepositoryProviderFactory implements tm.a_2 {
    public final int kind;
    public final Object arg;
    public final tm.a_2 factory;

    public RepositoryProviderFactory(Object obj, tm.a_2 provider, int i) {
        this.kind = i;
        this.arg = obj;
        this.factory = provider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.arg;
                tm.a_2 dispatcherProvider = this.factory;
                up.z_2 dispatcher = (up.z_2) dispatcherProvider.get();
                Objects.requireNonNull(databaseModule);
                gn.k_2.e(dispatcher, "dispatcher");
                return c.h_2.b(ym.f_2.a_2.a_3.d((up.j1_2) androidx.activity.n_2.b(null, 1), dispatcher));
            case 1:
                AppModule appModule = (AppModule) this.arg;
                tm.a_2 appProvider = this.factory;
                Application app = (Application) appProvider.get();
                Objects.requireNonNull(appModule);
                gn.k_2.e(app, "app");
                return new AppService(app);
            case 2:
                ChatModule chatModule = (ChatModule) this.arg;
                MessagesListDB dataBase = ((MessagesListDB) this.factory.get());
                Objects.requireNonNull(chatModule);
                gn.k_2.e(dataBase, "dataBase");
                MediaRemoteDataSource mediaRemoteDataSource = dataBase.mediaRemoteDataSource();
                Objects.requireNonNull(mediaRemoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
                return mediaRemoteDataSource;
            case 3:
                DatabaseModule databaseModule2 = (DatabaseModule) this.arg;
                tm.a_2 databaseProvider = this.factory;
                BlackHatDb db2 = (BlackHatDb) databaseProvider.get();
                Objects.requireNonNull(databaseModule2);
                gn.k_2.e(db2, "db");
                OrganizationDao organizationDao = db2.organizationDao();
                Objects.requireNonNull(organizationDao, "Cannot return null from a non-@Nullable @Provides method");
                return organizationDao;
            case 4:
                ApiModule apiModule = (ApiModule) this.arg;
                tm.a_2 filesRetrofitProvider = this.factory;
                yq.z_2 filesRetrofit = (yq.z_2) filesRetrofitProvider.get();
                Objects.requireNonNull(apiModule);
                gn.k_2.e(filesRetrofit, "retrofit");
                Object filesApi = filesRetrofit.b(FilesAPI.class);
                gn.k_2.d(filesApi, "retrofit.create(FilesAPI::class.java)");
                return (FilesAPI) filesApi;
            default:
                up.e0_2 organizationModule = (up.e0_2) this.arg;
                tm.a_2 organizationRetrofitProvider = this.factory;
                yq.z_2 organizationRetrofit = (yq.z_2) organizationRetrofitProvider.get();
                Objects.requireNonNull(organizationModule);
                gn.k_2.e(organizationRetrofit, "retrofit");
                Object organizationApi = organizationRetrofit.b(OrganizationAPI.class);
                gn.k_2.d(organizationApi, "retrofit.create(OrganizationAPI::class.java)");
                return (OrganizationAPI) organizationApi;
        }
    }
}
