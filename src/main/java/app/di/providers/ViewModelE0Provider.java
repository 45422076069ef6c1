/*
 * Supplies a fresh ViewModelE0 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelE0;

import javax.inject.Provider;

public class ViewModelE0Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelE0Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelE0(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
