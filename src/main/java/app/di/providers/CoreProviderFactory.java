/*
 * Serves four dependencies from one provider class, picked by kind: a string read from a
 * ManagerFunctionsHolder, the UserStore DAO of the messages-list database, a new Room database,
 * and, for any kind above 2, the ManagerHolder passed through unchanged. Each branch casts arg to
 * its module type and only null-checks it, then takes its single input from the wrapped provider.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.branelor.chat.messages.list.provider.repository.local.MessagesListDB;
import com.branelor.db.BlackHatDb;

import chat.ChatModule;
import app.chat.dao.UserStore;
import core.DatabaseModule;
import app.manager.ManagerFunctionsHolder;
import manager.ManagerHolder;

import java.util.Objects;

public final class CoreProviderFactory implements javax.inject.Provider {
    public final int kind;
    public final Object arg;
    public final javax.inject.Provider factory;

    public CoreProviderFactory(Object obj, javax.inject.Provider provider, int i) {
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
                javax.inject.Provider functionsProvider = this.factory;
                ManagerFunctionsHolder managerFunctionsHolder = (ManagerFunctionsHolder) functionsProvider.get();
                // The module takes no part in the result; this check only makes a null arg fail
                // fast with a NullPointerException.
                Objects.requireNonNull(databaseModule);
                Intrinsics.checkNotNullParameter(managerFunctionsHolder, "managerFunctions");
                String value = managerFunctionsHolder.getString("1019KY");
                // If getString returns null, this throws with the quoted message, so consumers
                // never receive null.
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            case 1:
                ChatModule chatModule = (ChatModule) this.arg;
                javax.inject.Provider databaseProvider = this.factory;
                MessagesListDB messagesListDB = (MessagesListDB) databaseProvider.get();
                Objects.requireNonNull(chatModule);
                Intrinsics.checkNotNullParameter(messagesListDB, "dataBase");
                UserStore userStore = messagesListDB.messageListDao();
                Objects.requireNonNull(userStore, "Cannot return null from a non-@Nullable @Provides method");
                return userStore;
            case 2:
                DatabaseModule databaseModule2 = (DatabaseModule) this.arg;
                javax.inject.Provider appProvider = this.factory;
                Application application = (Application) appProvider.get();
                Objects.requireNonNull(databaseModule2);
                Intrinsics.checkNotNullParameter(application, "app");
                // No cache is kept here, so every get() for kind 2 builds a separate database
                // object for the same file.
                androidx.room.RoomDatabase.Builder<BlackHatDb> builder = androidx.room.Room.databaseBuilder(application, BlackHatDb.class, "blackhat_db");
                // When Room finds no migration path to the current schema version, it drops and
                // recreates the tables, so stored data is lost instead of opening failing.
                builder.fallbackToDestructiveMigration();
                return (BlackHatDb) builder.build();
            default:
                DatabaseModule databaseModule3 = (DatabaseModule) this.arg;
                javax.inject.Provider managerProvider = this.factory;
                ManagerHolder managerHolder = (ManagerHolder) managerProvider.get();
                Objects.requireNonNull(databaseModule3);
                Intrinsics.checkNotNullParameter(managerHolder, "manager");
                // Returns the provided ManagerHolder itself after the null check; kinds 3 and up
                // all end here.
                return managerHolder;
        }
    }
}
