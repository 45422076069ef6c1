/*
 * Builds a new SchoolsMenuViewModel on every get call. The organization repository, encrypted
 * preferences and resource provider are each pulled from their own provider at that moment, so
 * each view model gets whatever those providers return then.
 */
package app.menu.schools;

import app.resources.ResourceProvider;
import app.di3.EncryptedPreferences;
import app.factories.usecase.OrganizationRepository;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
    public final Provider<OrganizationRepository> firstProvider;
    public final Provider<EncryptedPreferences> secondProvider;
    public final Provider<ResourceProvider> thirdProvider;

    public ViewModelFactoryProvider(Provider<OrganizationRepository> Provider2, Provider<EncryptedPreferences> Provider3, Provider<ResourceProvider> Provider4) {
        this.firstProvider = Provider2;
        this.secondProvider = Provider3;
        this.thirdProvider = Provider4;
    }

    @Override
    public Object get() {
        // Values are fetched in constructor order, and any provider that throws stops the build.
        return new SchoolsMenuViewModel(
                (OrganizationRepository) this.firstProvider.get(),
                (EncryptedPreferences) this.secondProvider.get(),
                (ResourceProvider) this.thirdProvider.get()
        );
    }
}
