/*
 * Provider with two jobs chosen by id: id 0 returns the URL from a ManagerFunctionsHolder, and any
 * other id builds a NotificationsApi from Retrofit. Both branches fetch from the same provider
 * field, so the type that field must supply depends on id.
 */
package di2;

import app.di.AppModule;
import app.manager.ManagerFunctionsHolder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import notifications.NotificationsApi;
import notifications.di.NotificationsModule;
import retrofit2.Retrofit;

import java.util.Objects;

public final class NotificationsApiProvider implements Provider {
    public final int id;
    public final Object source;
    public final Provider retrofitProvider;

    public NotificationsApiProvider(Object obj, Provider provider, int i) {
        this.id = i;
        this.source = obj;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                AppModule appModule = (AppModule) this.source;
                // In this branch retrofitProvider must yield a ManagerFunctionsHolder, and source
                // must be an AppModule.
                ManagerFunctionsHolder managerFunctionsHolder = (ManagerFunctionsHolder) this.retrofitProvider.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(managerFunctionsHolder, "managerFunctions");
                String string = managerFunctionsHolder.getUrl();
                // A null URL throws NullPointerException here.
                Objects.requireNonNull(string, "Cannot return null from a non-@Nullable @Provides method");
                return string;
            }
            default: {
                NotificationsModule notificationsModule = (NotificationsModule) this.source;
                Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
                Objects.requireNonNull(notificationsModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Each get() creates a new API proxy from the given Retrofit.
                Object object = retrofit.create(NotificationsApi.class);
                Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(NotificationsAPI::class.java)");
                return (NotificationsApi) object;
            }
        }
    }
}
