package app.di.providers;

public class AutoSubscribeWorkerFactoryProvider implements tm.a_2<Object> {
    public final AppComponent module;

    public AutoSubscribeWorkerFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AutoSubscribeWorkerFactory(module.appComponent, null);
    }
}
