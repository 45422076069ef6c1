package app.di.providers;

public class AssignmentMessageThreadWorkerFactoryProvider implements tm.a_2<Object> {
    public final AppComponent module;

    public AssignmentMessageThreadWorkerFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AssignmentMessageThreadWorkerFactory(module.appComponent, null);
    }
}
