/*
 * Supplies a new AppComponent.LiveFeedFragmentFactory on every get() call, passing the two
 * injector fields of the held ActivitySubcomponent and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class LiveFeedFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public LiveFeedFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.LiveFeedFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
