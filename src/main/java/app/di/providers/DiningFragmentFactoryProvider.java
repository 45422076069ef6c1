/*
 * Each get() call returns a new AppComponent.DiningFragmentFactory made from the held
 * ActivitySubcomponent's two injector fields and a null final argument.
 */
package app.di.providers;

import components.AppComponent;

public class DiningFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public DiningFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.DiningFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
