/*
 * Provider that builds one of two dependencies by kind, pulling its input from the source provider
 * afresh on every get call, so each call returns a new object.
 */
package app.di2;

import android.app.Application;

import app.network2.HomeService;
import app.schools.ContextSchoolsProvider;

import javax.inject.Provider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import modules.TextInputBindings;

import retrofit2.Retrofit;

public final class ProviderFactory implements Provider {

    public final int kind;
    public final Object module;
    /**
     * Supplies a Retrofit instance for kind 0 and an Application for every other kind; a mismatch
     * fails with a ClassCastException in get.
     */
    public final Provider source;

    public ProviderFactory(Object module, Provider source, int kind) {
        this.kind = kind;
        this.module = module;
        this.source = source;
    }

    // Kind 0 creates the home service from Retrofit, any other kind the schools provider
    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                TextInputBindings textInputBindings = (TextInputBindings) this.module;
                Retrofit retrofit = (Retrofit) this.source.get();
                // The module is only null-checked here; the result comes from the source value
                // alone.
                Objects.requireNonNull(textInputBindings);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit generates an implementation of the HomeService interface from its
                // annotations.
                Object service = retrofit.create(HomeService.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(HomeAPI::class.java)");
                return (HomeService) service;
            default:
                TextInputBindings textInputBindings2 = (TextInputBindings) this.module;
                Application application = (Application) this.source.get();
                Objects.requireNonNull(textInputBindings2);
                Intrinsics.checkNotNullParameter(application, "application");
                return new ContextSchoolsProvider(application);
        }
    }
}
