/*
 * Each get() call returns a new AppComponent.AttachmentViewerFragmentFactory, built from the two
 * injector fields of the held ActivitySubcomponent and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class AttachmentViewerFragmentFactoryProvider implements javax.inject.Provider<Object> {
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
