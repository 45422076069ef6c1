/*
 * Each get() call returns a new AppComponent.AttachmentItemFactory made from the held
 * ActivitySubcomponent's two injector fields plus a null final argument.
 */
package app.di.providers;

import components.AppComponent;

public class AttachmentItemFactoryProvider implements javax.inject.Provider<Object> {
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
