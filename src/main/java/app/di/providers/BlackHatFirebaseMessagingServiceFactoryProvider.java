/*
 * Each get() call returns a new messaging service factory from AppComponent, built from the held
 * component's appComponent field and a null second argument.
 */
package app.di.providers;

import components.AppComponent;

public class BlackHatFirebaseMessagingServiceFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent module;

    public BlackHatFirebaseMessagingServiceFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.BlackHatFirebaseMessagingServiceFactory(module.appComponent, null);
    }
}
