/*
 * Supplies a fresh ViewModelQ2 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelQ2;

import javax.inject.Provider;

public class ViewModelQ2Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelQ2Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelQ2(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
