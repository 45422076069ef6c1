package app.di.providers;

import components.AppComponent;
import components.ViewModelG0;

import tm.a_2;

public class ViewModelG0Provider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelG0Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelG0(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
