/*
 * Each get() call returns a new AppComponent.HomeFragmentFactory made from the held
 * ActivitySubcomponent's two injector fields and a null final argument.
 */
package app.di.providers;

import components.AppComponent;

public class HomeFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public HomeFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.HomeFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
