/*
 * Supplies a fresh ViewModelS2 on each get() call, built from the component's two injector fields,
 * read at call time, and a null third argument.
 */
package app.di.providers;

import components.AppComponent;
import components.ViewModelS2;

import javax.inject.Provider;

public class ViewModelS2Provider implements Provider<Object> {
    public final AppComponent component;

    public ViewModelS2Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelS2(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
