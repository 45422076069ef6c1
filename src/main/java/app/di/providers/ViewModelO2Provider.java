/*
 * Supplies a fresh ViewModelO2 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelO2;

import javax.inject.Provider;

public class ViewModelO2Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelO2Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelO2(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
