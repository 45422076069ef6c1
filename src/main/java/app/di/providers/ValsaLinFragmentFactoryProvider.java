/*
 * Each get() call returns a new AppComponent.ValsaLinFragmentFactory, built from the held
 * ActivitySubcomponent's two injector fields and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class ValsaLinFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public ValsaLinFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ValsaLinFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
