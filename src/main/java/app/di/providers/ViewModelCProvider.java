package app.di.providers;

import components.AppComponent;
import components.ViewModelC;

import tm.a_2;

public class ViewModelCProvider implements a_2<Object> {
    public final AppComponent component;

    public ViewModelCProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ViewModelC(component.blackHatFirebaseMessagingServiceInjector, component.mainActivityInjector, null);
    }
}
