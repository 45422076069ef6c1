/*
 * Supplies a fresh ViewModelO on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelO;

import javax.inject.Provider;

public class ViewModelOProvider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelOProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelO(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
