/*
 * Supplies network service objects and an application-context wrapper for injection, picking the
 * product by an integer id fixed at construction. Ids 0, 2, 3 and 4 and the default each ask the
 * delegate for a Retrofit and create one API interface from it. Id 1 instead wraps the delegate's
 * Application in an AppContextWrapper. Each get() call resolves the delegate again and creates a
 * new object.
 */
package app.di.providers;

import android.app.Application;

import app.chat.api.ChatThreadApi;
import app.classes.api.ClassApi;
import app.classmenu.remote.ClassSectionMenuApi;
import app.directories.DirectoryApi;

import appcontext.AppContextWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import core.RetrofitApiModule;

import notifications.NotificationsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {
    /**
     * Any id other than 0 to 4 reaches the default branch and yields ClassApi.
     */
    public final int providerId;
    /**
     * Only null-checked in get(); no branch otherwise uses it.
     */
    public final Object module;
    public final Provider delegate;

    /**
     * Fixes the id at 1, so the given provider must yield an Application, not a Retrofit, or the
     * cast in get() throws ClassCastException.
     */
    public static ApiServiceProvider create(RetrofitApiModule module, Provider retrofitProvider) {
        return new ApiServiceProvider(module, retrofitProvider, 1);
    }

    public ApiServiceProvider(Object module, Provider delegate, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                Retrofit retrofit = (Retrofit) this.delegate.get();
                // The module is checked after the delegate has been resolved, so a null module
                // still triggers one delegate lookup before failing.
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(NotificationsApi.class);
                // The text is only the message of the exception thrown when create returns null.
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(NotificationsAPI::class.java)");
                return (NotificationsApi) create;
            }
            case 1: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                Application app = (Application) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(app, "application");
                // A new wrapper is made on each call around whatever Application the delegate
                // returns.
                return new AppContextWrapper(app);
            }
            case 2: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                Retrofit retrofit = (Retrofit) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(ChatThreadApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(MessagesThreadAPI::class.java)");
                return (ChatThreadApi) create;
            }
            case 3: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                Retrofit retrofit = (Retrofit) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(ClassSectionMenuApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(DiningAPI::class.java)");
                return (ClassSectionMenuApi) create;
            }
            case 4: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                Retrofit retrofit = (Retrofit) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(DirectoryApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(StaffAPI::class.java)");
                return (DirectoryApi) create;
            }
            // Also reached for negative ids and ids above 4.
            default: {
                RetrofitApiModule module = (RetrofitApiModule) this.module;
                Retrofit retrofit = (Retrofit) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(ClassApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ClassInfoAPI::class.java)");
                return (ClassApi) create;
            }
        }
    }
}
