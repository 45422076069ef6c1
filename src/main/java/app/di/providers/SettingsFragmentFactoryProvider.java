/*
 * Supplies a new AppComponent.SettingsFragmentFactory on each get() call, passing the held
 * ActivitySubcomponent's two injector fields and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class SettingsFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public SettingsFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.SettingsFragmentFactory(module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null);
    }
}
