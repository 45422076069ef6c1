package app.di.providers;

import components.AppComponent;
import components.ViewModelK0;

import tm.a_2;

public class ViewModelK0Provider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelK0Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelK0(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
