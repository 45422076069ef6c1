/*
 * Supplies a new AppComponent.ClassInfoFragmentFactory on each get() call, passing the held
 * ActivitySubcomponent's two injector fields and a null third argument to it.
 */
package app.di.providers;

import components.AppComponent;

public class ClassInfoFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public ClassInfoFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ClassInfoFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
