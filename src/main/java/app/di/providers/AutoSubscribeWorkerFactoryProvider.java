/*
 * Supplies a new AppComponent.AutoSubscribeWorkerFactory on every get() call, built from the held
 * component's appComponent field and null.
 */
package app.di.providers;

import components.AppComponent;

public class AutoSubscribeWorkerFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent module;

    public AutoSubscribeWorkerFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AutoSubscribeWorkerFactory(module.appComponent, null);
    }
}
