package app.di.providers;

public class BlackHatFirebaseMessagingServiceFactoryProvider implements tm.a_2<Object> {
    public final AppComponent module;

    public BlackHatFirebaseMessagingServiceFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.BlackHatFirebaseMessagingServiceFactory(module.appComponent, null);
    }
}
