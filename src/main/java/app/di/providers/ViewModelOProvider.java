package app.di.providers;

import components.AppComponent;
import components.ViewModelO;

import tm.a_2;

public class ViewModelOProvider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelOProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelO(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
