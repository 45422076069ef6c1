package app.di.providers;

import components.AppComponent;
import components.ViewModelS;

import tm.a_2;

public class ViewModelSProvider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelSProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelS(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
