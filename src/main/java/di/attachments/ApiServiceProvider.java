/*
 * Creates a Retrofit service interface chosen by kind: 0 gives AttachmentApi, 1 gives PagesApi,
 * and any other value gives ClassesTeachersApi. Each get pulls the Retrofit instance from
 * retrofitProvider and calls create on it. The ApiModule held in dataSource is only null-checked
 * and plays no part in building the service.
 */
package di.attachments;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import apimodule.ApiModule;

import retrofit2.Retrofit;

import javax.inject.Provider;

import attachments2.AttachmentApi;

import pages.api.PagesApi;

import classes.repository.ClassesTeachersApi;

public final class ApiServiceProvider implements Provider {
    /**
     * Fixed at construction; every value other than 0 and 1 falls through to the
     * ClassesTeachersApi branch.
     */
    public final int kind;
    /**
     * Every branch casts this to ApiModule, so any other type makes get fail with
     * ClassCastException.
     */
    public final Object dataSource;
    public final Provider retrofitProvider;

    /**
     * Both arguments are untyped, so a wrong provider or module is only detected when get runs.
     */
    public ApiServiceProvider(Object dataSource, Provider p, int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.retrofitProvider = p;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0 -> {
                ApiModule apiModule = (ApiModule) dataSource;
                // Retrofit is fetched on every call, so whether services share one client is
                // decided by how retrofitProvider is bound.
                Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
                Objects.requireNonNull(apiModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(AttachmentApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(AttachmentsAPI::class.java)");
                return (AttachmentApi) create;
            }
            case 1 -> {
                ApiModule apiModule = (ApiModule) dataSource;
                Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
                Objects.requireNonNull(apiModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(PagesApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(PagesAPI::class.java)");
                return (PagesApi) create;
            }
            default -> {
                ApiModule apiModule = (ApiModule) dataSource;
                Retrofit retrofit = (Retrofit) this.retrofitProvider.get();
                Objects.requireNonNull(apiModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(ClassesTeachersApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ClassesAPI::class.java)");
                return (ClassesTeachersApi) create;
            }
        }
    }
}
