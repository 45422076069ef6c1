package app.di.providers;

import android.app.Application;

import com.branelor.chat.messages.list.provider.repository.local.MessagesListDB;
import com.branelor.db.BlackHatDb;

import chat.ChatModule;
import app.chat.dao.UserStore;
import core.DatabaseModule;
import manager.ManagerFunctionsHolder;
import manager.ManagerHolder;

import java.util.Objects;

public final class CoreProviderFactory implements tm.a_2 {
    public final int kind;
    public final Object arg;
    public final tm.a_2 factory;

    public CoreProviderFactory(Object obj, tm.a_2 provider, int i) {
        this.kind = i;
        this.arg = obj;
        this.factory = provider;
    }

    @Override
    public final Object get()
    {
        switch (this.kind) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) arg;
                tm.a_2 functionsProvider = this.factory;
                ManagerFunctionsHolder managerFunctionsHolder = (ManagerFunctionsHolder) functionsProvider.get();
                Objects.requireNonNull(databaseModule);
                gn.k_2.e(managerFunctionsHolder, "managerFunctions");
                String value = managerFunctionsHolder.getString("1019KY");
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            case 1:
                ChatModule chatModule = (ChatModule) this.arg;
                tm.a_2 databaseProvider = this.factory;
                MessagesListDB messagesListDB = (MessagesListDB) databaseProvider.get();
                Objects.requireNonNull(chatModule);
                gn.k_2.e(messagesListDB, "dataBase");
                UserStore userStore = messagesListDB.userStore();
                Objects.requireNonNull(userStore, "Cannot return null from a non-@Nullable @Provides method");
                return userStore;
            case 2:
                DatabaseModule databaseModule2 = (DatabaseModule) this.arg;
                tm.a_2 appProvider = this.factory;
                Application application = (Application) appProvider.get();
                Objects.requireNonNull(databaseModule2);
                gn.k_2.e(application, "app");
                j1.y.a_2 builder = j1.v_2.a(application, BlackHatDb.class, "blackhat_db");
                builder.c();
                return (BlackHatDb) builder.b();
            default:
                DatabaseModule databaseModule3 = (DatabaseModule) this.arg;
                tm.a_2 managerProvider = this.factory;
                ManagerHolder managerHolder = (ManagerHolder) managerProvider.get();
                Objects.requireNonNull(databaseModule3);
                gn.k_2.e(managerHolder, "manager");
                return managerHolder;
        }
    }
}
