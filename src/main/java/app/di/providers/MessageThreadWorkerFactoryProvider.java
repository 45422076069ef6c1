/*
 * Each get() call returns a new AppComponent.MessageThreadWorkerFactory, built from the held
 * component's appComponent field and a null second argument.
 */
package app.di.providers;

import components.AppComponent;

public class MessageThreadWorkerFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent module;

    public MessageThreadWorkerFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.MessageThreadWorkerFactory(module.appComponent, null);
    }
}
