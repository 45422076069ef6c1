package app.di.providers;

public class AttachmentItemFactoryProvider implements tm.a_2<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public AttachmentItemFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AttachmentItemFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
