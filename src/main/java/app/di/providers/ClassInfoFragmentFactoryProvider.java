package app.di.providers;

public class ClassInfoFragmentFactoryProvider implements tm.a_2<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public ClassInfoFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ClassInfoFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
