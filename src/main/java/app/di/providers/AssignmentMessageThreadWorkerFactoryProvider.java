/*
 * Supplies a new AppComponent.AssignmentMessageThreadWorkerFactory on each get() call, built from
 * the held component's appComponent field and a null second argument.
 */
package app.di.providers;

import components.AppComponent;

public class AssignmentMessageThreadWorkerFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent module;

    public AssignmentMessageThreadWorkerFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AssignmentMessageThreadWorkerFactory(module.appComponent, null);
    }
}
