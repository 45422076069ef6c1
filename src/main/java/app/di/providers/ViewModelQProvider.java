/*
 * Supplies a fresh ViewModelQ on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelQ;

import javax.inject.Provider;

public class ViewModelQProvider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelQProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelQ(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
