package app.di.providers;

import components.AppComponent;
import components.ViewModelI1;

import tm.a_2;

public class ViewModelI1Provider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelI1Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelI1(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
