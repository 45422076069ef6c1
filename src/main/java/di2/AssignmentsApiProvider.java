/*
 * Provider whose get() does one of two jobs chosen by id: id 0 returns the token from a
 * ManagerFunctionsHolder, and any other id builds an AssignmentsApi from a Retrofit instance. The
 * source and dependency fields must match the chosen job, since get() casts them.
 */
package di2;

import app.assessment.submit.AssignmentsModule;
import app.assignments.api.AssignmentsApi;
import app.di.AppModule;
import app.manager.ManagerFunctionsHolder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

import java.util.Objects;

public final class AssignmentsApiProvider implements Provider {
    /**
     * 0 selects the token branch; create() uses 1.
     */
    public final int id;
    public final Object source;
    public final Provider dependency;

    public AssignmentsApiProvider(Object obj, Provider provider, int i) {
        this.id = i;
        this.source = obj;
        this.dependency = provider;
    }

    public static AssignmentsApiProvider create(AssignmentsModule assignmentsModule, Provider provider) {
        // Fixes id at 1, so the result builds an AssignmentsApi.
        return new AssignmentsApiProvider(assignmentsModule, provider, 1);
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                AppModule appModule = (AppModule) this.source;
                // For id 0 the dependency must yield a ManagerFunctionsHolder and the source must
                // be an AppModule, or the cast fails.
                ManagerFunctionsHolder managerFunctionsHolder = (ManagerFunctionsHolder) this.dependency.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(managerFunctionsHolder, "managerFunctions");
                String string = managerFunctionsHolder.getToken();
                // A null token throws NullPointerException instead of being handed on.
                Objects.requireNonNull(string, "Cannot return null from a non-@Nullable @Provides method");
                return string;
            }
            default: {
                AssignmentsModule assignmentsModule = (AssignmentsModule) this.source;
                Retrofit retrofit = (Retrofit) this.dependency.get();
                Objects.requireNonNull(assignmentsModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // A new API proxy is created on every get(); nothing is cached here.
                Object object = retrofit.create(AssignmentsApi.class);
                Intrinsics.checkNotNullExpressionValue(object, "retrofit.create(AssignmentsAPI::class.java)");
                return (AssignmentsApi) object;
            }
        }
    }
}
