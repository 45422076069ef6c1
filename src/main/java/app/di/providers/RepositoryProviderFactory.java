/*
 * Serves six dependencies from one provider class, chosen by the kind passed to its only
 * constructor: a coroutine scope, an AppService, two DAOs taken from Room databases, and two
 * Retrofit API interfaces. Each branch casts arg to a module type used only for a null check, gets
 * its single input from the wrapped provider, checks that input for null, and then builds or
 * extracts the result. Kinds 5 and above all reach the OrganizationsApi branch, so adding a kind
 * means inserting a case before default.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.branelor.chat.messages.list.provider.repository.local.MessagesListDB;
import com.branelor.db.BlackHatDb;

import app.di.AppModule;
import appservice.AppService;
import apimodule.ApiModule;
import app.db.dao.OrganizationDao;
import chat.ChatModule;
import app.chat.db.MediaRemoteDataSource;
import core.DatabaseModule;
import app.documents.api.DirectoryApi;
import organizations.api.OrganizationsApi;

import java.util.Objects;

public final class RepositoryProviderFactory implements javax.inject.Provider {
    /**
     * Fixed at construction; a kind that does not match the objects passed in makes the casts in
     * get() fail with ClassCastException, because arg and factory are typed per branch.
     */
    public final int kind;
    public final Object arg;
    public final javax.inject.Provider factory;

    public RepositoryProviderFactory(Object obj, javax.inject.Provider provider, int i) {
        this.kind = i;
        this.arg = obj;
        this.factory = provider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.arg;
                javax.inject.Provider dispatcherProvider = this.factory;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get();
                Objects.requireNonNull(databaseModule);
                Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
                // SupervisorJob keeps one failing child coroutine from cancelling the scope or its
                // siblings; each get() makes a scope with its own new job running on the injected
                // dispatcher.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(dispatcher));
            case 1:
                AppModule appModule = (AppModule) this.arg;
                javax.inject.Provider appProvider = this.factory;
                Application app = (Application) appProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(app, "app");
                return new AppService(app);
            case 2:
                ChatModule chatModule = (ChatModule) this.arg;
                MessagesListDB dataBase = ((MessagesListDB) this.factory.get());
                Objects.requireNonNull(chatModule);
                Intrinsics.checkNotNullParameter(dataBase, "dataBase");
                // messageDao() supplies the MediaRemoteDataSource; a null result fails with the
                // quoted message rather than being injected.
                MediaRemoteDataSource mediaRemoteDataSource = dataBase.messageDao();
                Objects.requireNonNull(mediaRemoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
                return mediaRemoteDataSource;
            case 3:
                DatabaseModule databaseModule2 = (DatabaseModule) this.arg;
                javax.inject.Provider databaseProvider = this.factory;
                BlackHatDb db2 = (BlackHatDb) databaseProvider.get();
                Objects.requireNonNull(databaseModule2);
                Intrinsics.checkNotNullParameter(db2, "db");
                // This branch and the RoomDao provider read the same database type, this one
                // through its secondary DAO.
                OrganizationDao organizationDao = db2.getSecondaryDao();
                Objects.requireNonNull(organizationDao, "Cannot return null from a non-@Nullable @Provides method");
                return organizationDao;
            case 4:
                ApiModule apiModule = (ApiModule) this.arg;
                javax.inject.Provider filesRetrofitProvider = this.factory;
                retrofit2.Retrofit filesRetrofit = (retrofit2.Retrofit) filesRetrofitProvider.get();
                Objects.requireNonNull(apiModule);
                Intrinsics.checkNotNullParameter(filesRetrofit, "retrofit");
                // The Retrofit passed in decides the base URL these calls use; the created proxy
                // implements DirectoryApi.
                Object filesApi = filesRetrofit.create(DirectoryApi.class);
                Intrinsics.checkNotNullExpressionValue(filesApi, "retrofit.create(FilesAPI::class.java)");
                return (DirectoryApi) filesApi;
            default:
                // arg is cast to up.e0_2 and, like the other module arguments, only null-checked.
                up.e0_2 organizationModule = (up.e0_2) this.arg;
                javax.inject.Provider organizationRetrofitProvider = this.factory;
                retrofit2.Retrofit organizationRetrofit = (retrofit2.Retrofit) organizationRetrofitProvider.get();
                Objects.requireNonNull(organizationModule);
                Intrinsics.checkNotNullParameter(organizationRetrofit, "retrofit");
                Object organizationApi = organizationRetrofit.create(OrganizationsApi.class);
                Intrinsics.checkNotNullExpressionValue(organizationApi, "retrofit.create(OrganizationAPI::class.java)");
                return (OrganizationsApi) organizationApi;
        }
    }
}
