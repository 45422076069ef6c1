/*
 * Supplies a fresh ViewModelS on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelS;

import javax.inject.Provider;

public class ViewModelSProvider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelSProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelS(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
