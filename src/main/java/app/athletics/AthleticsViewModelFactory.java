/*
 * Builds a new AthleticsViewModel on every get() call by taking one instance from each of four
 * injected providers and passing them to its constructor.
 */
package app.athletics;

import app.athletics2.AthleticsScoresSource;
import app.calendar.sync.CalendarRepository;
import app.factories.IdentifiedNameFactory;
import app.factories.usecase.OrganizationRepository;

import javax.inject.Provider;

public final class AthleticsViewModelFactory implements Provider<AthleticsViewModel> {
    public final Provider<CalendarRepository> clientProvider;

    public final Provider<AthleticsScoresSource> repositoryProvider;

    public final Provider<IdentifiedNameFactory> storeProvider;

    public final Provider<OrganizationRepository> sessionProvider;

    /**
     * Providers must be passed in this order: calendar repository, organization repository, scores
     * source, name factory. It matches the view model constructor's argument order.
     */
    public AthleticsViewModelFactory(Provider<CalendarRepository> client, Provider<OrganizationRepository> session, Provider<AthleticsScoresSource> repository, Provider<IdentifiedNameFactory> store) {
        this.clientProvider = client;
        this.sessionProvider = session;
        this.repositoryProvider = repository;
        this.storeProvider = store;
    }

    @Override
    public AthleticsViewModel get() {
        // Each provider is asked on every call, so whether the four dependencies are shared
        // between view models depends on how those providers are scoped.
        CalendarRepository client = this.clientProvider.get();
        OrganizationRepository session = this.sessionProvider.get();
        AthleticsScoresSource repository = this.repositoryProvider.get();
        IdentifiedNameFactory store = this.storeProvider.get();
        AthleticsViewModel athleticsViewModel = new AthleticsViewModel(client, session, repository, store);
        return athleticsViewModel;
    }
}
