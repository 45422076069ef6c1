package app.di.providers;

import components.AppComponent;
import components.ViewModelO0;

import tm.a_2;

public class ViewModelO0Provider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelO0Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelO0(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
