/*
 * Supplies a fresh ViewModelK0 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelK0;

import javax.inject.Provider;

public class ViewModelK0Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelK0Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelK0(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
