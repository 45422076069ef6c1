package app.di.providers;

public class AttachmentViewerFragmentFactoryProvider implements tm.a_2<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public AttachmentViewerFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AttachmentViewerFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
