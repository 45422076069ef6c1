package app.di.providers;

import components.AppComponent;
import components.ViewModelE1;

import tm.a_2;

public class ViewModelE1Provider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelE1Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelE1(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
