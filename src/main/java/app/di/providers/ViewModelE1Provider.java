/*
 * Supplies a fresh ViewModelE1 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelE1;

import javax.inject.Provider;

public class ViewModelE1Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelE1Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelE1(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
