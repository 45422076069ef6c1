/*
 * Supplies a new AppComponent.NewsFragmentFactory on each get() call, passing the held
 * ActivitySubcomponent's two injector fields and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class NewsFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public NewsFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.NewsFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
