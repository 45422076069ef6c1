package app.di.providers;

public class InfoFragmentFactoryProvider implements tm.a_2<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public InfoFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.InfoFragmentFactory(module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null);
    }
}
