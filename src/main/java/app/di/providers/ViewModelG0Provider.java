/*
 * Supplies a fresh ViewModelG0 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelG0;

import javax.inject.Provider;

public class ViewModelG0Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelG0Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelG0(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
