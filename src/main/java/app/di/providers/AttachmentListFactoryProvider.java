package app.di.providers;

public class AttachmentListFactoryProvider implements tm.a_2<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public AttachmentListFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AttachmentListFactory(module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null);
    }
}
