/*
 * Serves six dependencies from one provider class, chosen by kind: an ApplicationAPI and a
 * DocumentsApi created by Retrofit, an auth URL read from encrypted preferences, the messages-list
 * Room database, a RoomDao from the main database, and a new FormsViewModel. Every branch except
 * the last casts arg to a module used only for a null check and fetches its one input from the
 * wrapped provider. The two-provider constructor fixes kind to 5, which, like any kind above 4,
 * reaches the FormsViewModel branch.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.branelor.chat.messages.list.provider.repository.local.MessagesListDB;
import com.branelor.db.BlackHatDb;

import apimodule.ApiModule;
import applicationapi.ApplicationAPI;
import app.db.dao.RoomDao;
import chat.ChatModule;
import core.DatabaseModule;
import app.documents.api.DocumentsApi;
import app.forms.data.FormsGateway;
import app.media.forms.FormsViewModel;
import app.factories.usecase.OrganizationRepository;
import app.di3.EncryptedPreferences;
import modules.TextInputBindings;

import java.util.Objects;

public final class ServiceProviderFactory implements javax.inject.Provider {
    /**
     * Chooses the branch in get(); kinds 0 to 4 have their own cases and all others share default.
     */
    public final int kind;
    public final Object arg;
    public final javax.inject.Provider factory;

    public ServiceProviderFactory(Object obj, javax.inject.Provider provider, int i) {
        this.kind = i;
        this.arg = obj;
        this.factory = provider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.arg;
                javax.inject.Provider retrofitProvider = this.factory;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) retrofitProvider.get();
                Objects.requireNonNull(databaseModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object applicationApi = retrofit.create(ApplicationAPI.class);
                Intrinsics.checkNotNullExpressionValue(applicationApi, "retrofit.create(ApplicationAPI::class.java)");
                return (ApplicationAPI) applicationApi;
            case 1:
                TextInputBindings textInputBindings = (TextInputBindings) this.arg;
                javax.inject.Provider preferencesProvider = this.factory;
                EncryptedPreferences sharedPreferencesManager = (EncryptedPreferences) preferencesProvider.get();
                Objects.requireNonNull(textInputBindings);
                Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
                // Reads the prefs field directly from the preferences manager; the lookup passes a
                // non-null default, so an absent key yields the default URL.
                SharedPreferences sharedPreferences = sharedPreferencesManager.prefs;
                String defaultValue = "https://id.portal.example/";
                String string = sharedPreferences.getString("auth_url", "https://id.portal.example/");
                // Turns a null stored value into an empty string so the length check below treats
                // it as missing.
                if (string == null) {
                    string = "";
                }
                // An empty stored URL counts as missing and falls back to the default
                if (!(string.length() > 0)) {
                    string = null;
                }
                // Example: a stored empty string became null at the previous step, so the default
                // is kept; a stored non-empty URL replaces it.
                if (string != null) {
                    defaultValue = string;
                }
                return defaultValue;
            case 2:
                ChatModule chatModule = (ChatModule) this.arg;
                javax.inject.Provider appProvider = this.factory;
                Application application = (Application) appProvider.get();
                Objects.requireNonNull(chatModule);
                Intrinsics.checkNotNullParameter(application, "application");
                // Room is built from the application context; nothing is cached here, so each
                // get() opens a new database object for the same file.
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                androidx.room.RoomDatabase.Builder<MessagesListDB> builder = androidx.room.Room.databaseBuilder(applicationContext, MessagesListDB.class, "messages_list.db");
                // Missing migrations make Room drop and recreate the tables, discarding stored
                // rows instead of failing at open.
                builder.fallbackToDestructiveMigration();
                return (MessagesListDB) builder.build();
            case 3:
                DatabaseModule databaseModule2 = (DatabaseModule) this.arg;
                javax.inject.Provider databaseProvider = this.factory;
                BlackHatDb db2 = (BlackHatDb) databaseProvider.get();
                Objects.requireNonNull(databaseModule2);
                Intrinsics.checkNotNullParameter(db2, "db");
                // Uses the primary DAO of the main database; a null DAO fails with the quoted
                // message.
                RoomDao roomDao = db2.getPrimaryDao();
                Objects.requireNonNull(roomDao, "Cannot return null from a non-@Nullable @Provides method");
                return roomDao;
            case 4:
                ApiModule apiModule = (ApiModule) this.arg;
                javax.inject.Provider apiRetrofitProvider = this.factory;
                retrofit2.Retrofit apiRetrofit = (retrofit2.Retrofit) apiRetrofitProvider.get();
                Objects.requireNonNull(apiModule);
                Intrinsics.checkNotNullParameter(apiRetrofit, "retrofit");
                Object documentsApi = apiRetrofit.create(DocumentsApi.class);
                Intrinsics.checkNotNullExpressionValue(documentsApi, "retrofit.create(DocumentsAPI::class.java)");
                return (DocumentsApi) documentsApi;
            default:
                // Unlike the other branches, arg here is a provider of OrganizationRepository and
                // factory supplies the FormsGateway; both are fetched on every call.
                FormsGateway formsGateway = (FormsGateway) this.factory.get();
                OrganizationRepository organizationRepository = (OrganizationRepository) ((javax.inject.Provider) this.arg).get();
                return new FormsViewModel(formsGateway, organizationRepository);
        }
    }

    /**
     * Pairs with the default branch: pass the FormsGateway provider first and the
     * OrganizationRepository provider second.
     */
    public ServiceProviderFactory(javax.inject.Provider factory, javax.inject.Provider arg) {
        this.kind = 5;
        this.factory = factory;
        this.arg = arg;
    }
}
