package app.athletics;

import app.athletics2.AthleticsScoresSource;
import app.calendar.sync.CalendarRepository;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;

import tm.a_2;

public final class AthleticsViewModelFactory implements a_2 {
    public final a_2<CalendarRepository> clientProvider;

    public final a_2<AthleticsScoresSource> repositoryProvider;

    public final a_2<IdentifiedNameFactory> storeProvider;

    public final a_2<OrganizationRepository> sessionProvider;

    public AthleticsViewModelFactory(a_2<CalendarRepository> client, a_2<OrganizationRepository> session, a_2<AthleticsScoresSource> repository, a_2<IdentifiedNameFactory> store) {
        this.clientProvider = client;
        this.sessionProvider = session;
        this.repositoryProvider = repository;
        this.storeProvider = store;
    }

    @Override
    public Object get() {
        CalendarRepository client = this.clientProvider.get();
        OrganizationRepository session = this.sessionProvider.get();
        AthleticsScoresSource repository = this.repositoryProvider.get();
        IdentifiedNameFactory store = this.storeProvider.get();
        AthleticsViewModel athleticsViewModel = new AthleticsViewModel(client, session, repository, store);
        return athleticsViewModel;
    }
}
