/*
 * Supplies a fresh ViewModelC on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelC;

import javax.inject.Provider;

public class ViewModelCProvider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelCProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelC(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
