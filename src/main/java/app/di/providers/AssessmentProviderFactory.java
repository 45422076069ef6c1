package app.di.providers;

import androidx.emoji2.text.l_2;

import assessments.AssessmentsAPI;
import athletics.AthleticsAPI;
import schedules.ScheduleRepository;
import app.di.singleton.FallbackBase;
import core.DatabaseModule;
import manager.ManagerFunctionsHolder;

import java.util.Objects;

public final class AssessmentProviderFactory implements tm.a_2 {
    public final int kind;
    public final Object arg;
    public final tm.a_2 factory;

    public AssessmentProviderFactory(Object obj, tm.a_2 provider, int i) {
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
                gn.k_2.e(managerFunctions, "managerFunctions");
                return managerFunctions.getValue(-1);
            case 1:
                AthleticsAPI athleticsApi = (AthleticsAPI) this.factory.get();
                FallbackBase fallback = (FallbackBase) ((tm.a_2) this.arg).get();
                return new ScheduleRepository(athleticsApi, fallback);
            default:
                l_2 assessmentsModule = (l_2) this.arg;
                tm.a_2 retrofitProvider = this.factory;
                yq.z_2 retrofit = (yq.z_2) retrofitProvider.get();
                Objects.requireNonNull(assessmentsModule);
                gn.k_2.e(retrofit, "retrofit");
                Object assessmentsApi = retrofit.b(AssessmentsAPI.class);
                gn.k_2.d(assessmentsApi, "retrofit.create(AssessmentsAPI::class.java)");
                return (AssessmentsAPI) assessmentsApi;
        }
    }

    public AssessmentProviderFactory(tm.a_2 factory, tm.a_2 arg) {
        this.kind = 1;
        this.factory = factory;
        this.arg = arg;
    }
}
