/*
 * Supplies a fresh ViewModelM2 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelM2;

import javax.inject.Provider;

public class ViewModelM2Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelM2Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelM2(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
