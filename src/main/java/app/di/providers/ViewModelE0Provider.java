package app.di.providers;

import components.AppComponent;
import components.ViewModelE0;

import tm.a_2;

public class ViewModelE0Provider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelE0Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelE0(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
