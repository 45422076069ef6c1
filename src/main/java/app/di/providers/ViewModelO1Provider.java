package app.di.providers;

import components.AppComponent;
import components.ViewModelO1;

import tm.a_2;

public class ViewModelO1Provider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelO1Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelO1(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
