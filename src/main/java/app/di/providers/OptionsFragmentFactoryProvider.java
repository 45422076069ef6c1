/*
 * Each get() call returns a new AppComponent.OptionsFragmentFactory, built from the two injector
 * fields of the held ActivitySubcomponent and a null final argument.
 */
package app.di.providers;

import components.AppComponent;

public class OptionsFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public OptionsFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.OptionsFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
