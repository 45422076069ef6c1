package app.di.providers;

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
import documentsapi.DocumentsAPI;
import app.forms.data.FormsGateway;
import app.media.forms.FormsViewModel;
import app.factories.usecase.OrganizationRepository;
import preferences.SharedPreferencesManager;
import textinput.TextInputBindings;

import java.util.Objects;

public final class ServiceProviderFactory implements tm.a_2 {
    public final int kind;
    public final Object arg;
    public final tm.a_2 factory;

    public ServiceProviderFactory(Object obj, tm.a_2 provider, int i) {
        this.kind = i;
        this.arg = obj;
        this.factory = provider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.arg;
                tm.a_2 retrofitProvider = this.factory;
                yq.z_2 retrofit = (yq.z_2) retrofitProvider.get();
                Objects.requireNonNull(databaseModule);
                gn.k_2.e(retrofit, "retrofit");
                Object applicationApi = retrofit.b(ApplicationAPI.class);
                gn.k_2.d(applicationApi, "retrofit.create(ApplicationAPI::class.java)");
                return (ApplicationAPI) applicationApi;
            case 1:
                TextInputBindings textInputBindings = (TextInputBindings) this.arg;
                tm.a_2 preferencesProvider = this.factory;
                SharedPreferencesManager sharedPreferencesManager = (SharedPreferencesManager) preferencesProvider.get();
                Objects.requireNonNull(textInputBindings);
                gn.k_2.e(sharedPreferencesManager, "sharedPreferencesManager");
                SharedPreferences sharedPreferences = sharedPreferencesManager.prefs;
                String defaultValue = "https://id.portal.example/";
                String string = sharedPreferences.getString("auth_url", "https://id.portal.example/");
                String str = "";
                if (string == null) {
                    string = "";
                }
                // An empty stored URL counts as missing and falls back to the default
                if (!(string.length() > 0)) {
                    string = null;
                }
                if (string != null) {
                    defaultValue = string;
                }
                String string2 = sharedPreferencesManager.prefs.getString("auth_url", defaultValue);
                return string2 != null ? string2 : str;
            case 2:
                ChatModule chatModule = (ChatModule) this.arg;
                tm.a_2 appProvider = this.factory;
                Application application = (Application) appProvider.get();
                Objects.requireNonNull(chatModule);
                gn.k_2.e(application, "application");
                Context applicationContext = application.getApplicationContext();
                gn.k_2.d(applicationContext, "application.applicationContext");
                j1.y.a_2 builder = j1.v_2.a(applicationContext, MessagesListDB.class, "messages_list.db");
                builder.c();
                return (MessagesListDB) builder.b();
            case 3:
                DatabaseModule databaseModule2 = (DatabaseModule) this.arg;
                tm.a_2 databaseProvider = this.factory;
                BlackHatDb db2 = (BlackHatDb) databaseProvider.get();
                Objects.requireNonNull(databaseModule2);
                gn.k_2.e(db2, "db");
                RoomDao roomDao = db2.roomDao();
                Objects.requireNonNull(roomDao, "Cannot return null from a non-@Nullable @Provides method");
                return roomDao;
            case 4:
                ApiModule apiModule = (ApiModule) this.arg;
                tm.a_2 apiRetrofitProvider = this.factory;
                yq.z_2 apiRetrofit = (yq.z_2) apiRetrofitProvider.get();
                Objects.requireNonNull(apiModule);
                gn.k_2.e(apiRetrofit, "retrofit");
                Object documentsApi = apiRetrofit.b(DocumentsAPI.class);
                gn.k_2.d(documentsApi, "retrofit.create(DocumentsAPI::class.java)");
                return (DocumentsAPI) documentsApi;
            default:
                FormsGateway formsGateway = (FormsGateway) this.factory.get();
                OrganizationRepository organizationRepository = (OrganizationRepository) ((tm.a_2) this.arg).get();
                return new FormsViewModel(formsGateway, organizationRepository);
        }
    }

    public ServiceProviderFactory(tm.a_2 factory, tm.a_2 arg) {
        this.kind = 5;
        this.factory = factory;
        this.arg = arg;
    }
}
