/*
 * Serves three different objects from one provider class, picked by the kind fixed at
 * construction: kind 0 reads a value from a ManagerFunctionsHolder, kind 1 builds a
 * ScheduleRepository, and any other kind creates an AssessmentApi through Retrofit. Every get()
 * call pulls its input from the wrapped provider and builds or fetches the result again, with no
 * caching in this class.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;

import androidx.emoji2.text.l_2;

import assessments.AssessmentApi;
import schedules.ScheduleApi;
import schedules.ScheduleRepository;
import app.di.singleton.FallbackBase;
import core.DatabaseModule;
import app.manager.ManagerFunctionsHolder;

import java.util.Objects;

public final class AssessmentProviderFactory implements javax.inject.Provider {
    /**
     * Selects the switch branch in get(); any value other than 0 and 1 falls through to the
     * AssessmentApi branch.
     */
    public final int kind;
    public final Object arg;
    public final javax.inject.Provider factory;

    public AssessmentProviderFactory(Object obj, javax.inject.Provider provider, int i) {
        this.kind = i;
        this.arg = obj;
        this.factory = provider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) this.arg;
                ManagerFunctionsHolder managerFunctions = (ManagerFunctionsHolder) this.factory.get();
                Objects.requireNonNull(databaseModule);
                Intrinsics.checkNotNullParameter(managerFunctions, "managerFunctions");
                return managerFunctions.getValue(-1);
            case 1:
                ScheduleApi athleticsApi = (ScheduleApi) this.factory.get();
                FallbackBase fallback = (FallbackBase) ((javax.inject.Provider) this.arg).get();
                return new ScheduleRepository(athleticsApi, fallback);
            default:
                l_2 assessmentsModule = (l_2) this.arg;
                javax.inject.Provider retrofitProvider = this.factory;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) retrofitProvider.get();
                Objects.requireNonNull(assessmentsModule);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit generates an implementation of the AssessmentApi interface bound to
                // that Retrofit's base URL and converters.
                Object assessmentsApi = retrofit.create(AssessmentApi.class);
                Intrinsics.checkNotNullExpressionValue(assessmentsApi, "retrofit.create(AssessmentsAPI::class.java)");
                return (AssessmentApi) assessmentsApi;
        }
    }

    /**
     * Fixes kind to 1, so factory must supply a ScheduleApi and arg must itself be a provider of
     * FallbackBase, matching that branch's casts.
     */
    public AssessmentProviderFactory(javax.inject.Provider factory, javax.inject.Provider arg) {
        this.kind = 1;
        this.factory = factory;
        this.arg = arg;
    }
}
