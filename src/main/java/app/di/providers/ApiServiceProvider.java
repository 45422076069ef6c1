package app.di.providers;

import android.app.Application;

import app.chat.api.MessagesThreadAPI;
import app.classes.api.ClassInfoAPI;
import app.dining.remote.DiningAPI;
import app.directories.StaffAPI;

import appcontext.AppContextWrapper;

import gn.k_2;

import java.util.Objects;

import modules.RetrofitApiModule;

import notifications.remote.NotificationsAPI;

import tm.a_2;

import yq.z_2;

public final class ApiServiceProvider implements a_2 {
    public final int providerId;
    public final Object module;
    public final a_2 delegate;

    public static ApiServiceProvider create(RetrofitApiModule module, a_2 retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider, 1);
    }

    public ApiServiceProvider(Object module, a_2 delegate, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                z_2 retrofit = (z_2) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(retrofit, "retrofit");
                Object create = retrofit.b(NotificationsAPI.class);
                k_2.d(create, "retrofit.create(NotificationsAPI::class.java)");
                return (NotificationsAPI) create;
            }
            case 1: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                Application app = (Application) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(app, "application");
                return new AppContextWrapper(app);
            }
            case 2: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                z_2 retrofit = (z_2) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(retrofit, "retrofit");
                Object create = retrofit.b(MessagesThreadAPI.class);
                k_2.d(create, "retrofit.create(MessagesThreadAPI::class.java)");
                return (MessagesThreadAPI) create;
            }
            case 3: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                z_2 retrofit = (z_2) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(retrofit, "retrofit");
                Object create = retrofit.b(DiningAPI.class);
                k_2.d(create, "retrofit.create(DiningAPI::class.java)");
                return (DiningAPI) create;
            }
            case 4: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                z_2 retrofit = (z_2) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(retrofit, "retrofit");
                Object create = retrofit.b(StaffAPI.class);
                k_2.d(create, "retrofit.create(StaffAPI::class.java)");
                return (StaffAPI) create;
            }
            default: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                z_2 retrofit = (z_2) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(retrofit, "retrofit");
                Object create = retrofit.b(ClassInfoAPI.class);
                k_2.d(create, "retrofit.create(ClassInfoAPI::class.java)");
                return (ClassInfoAPI) create;
            }
        }
    }
}
