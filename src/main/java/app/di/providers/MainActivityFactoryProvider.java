/*
 * Supplies a new AppComponent.MainActivityFactory on each get() call, built from the held
 * component's appComponent field and null.
 */
package app.di.providers;

import components.AppComponent;

public class MainActivityFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent module;

    public MainActivityFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivityFactory(module.appComponent, null);
    }
}
