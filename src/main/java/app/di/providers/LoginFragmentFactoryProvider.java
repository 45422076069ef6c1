/*
 * Each get() call returns a new AppComponent.LoginFragmentFactory made from the held
 * ActivitySubcomponent's two injector fields and a null final argument.
 */
package app.di.providers;

import components.AppComponent;

public class LoginFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public LoginFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.LoginFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
