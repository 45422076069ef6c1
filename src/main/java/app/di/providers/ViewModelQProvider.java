package app.di.providers;

import components.AppComponent;
import components.ViewModelQ;

import tm.a_2;

public class ViewModelQProvider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelQProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelQ(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
