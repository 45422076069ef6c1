package app.di.providers;

public class AttachmentFragmentFactoryProvider implements tm.a_2<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public AttachmentFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AttachmentFragmentFactory(module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null);
    }
}
