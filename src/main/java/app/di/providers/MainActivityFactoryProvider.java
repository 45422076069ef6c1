package app.di.providers;

public class MainActivityFactoryProvider implements tm.a_2<Object> {
    public final AppComponent module;

    public MainActivityFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivityFactory(module.appComponent, null);
    }
}
