/*
 * Supplies a fresh ViewModelO1 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelO1;

import javax.inject.Provider;

public class ViewModelO1Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelO1Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelO1(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
