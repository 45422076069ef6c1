package app.di.providers;

public class MessageThreadWorkerFactoryProvider implements tm.a_2<Object> {
    public final AppComponent module;

    public MessageThreadWorkerFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.MessageThreadWorkerFactory(module.appComponent, null);
    }
}
