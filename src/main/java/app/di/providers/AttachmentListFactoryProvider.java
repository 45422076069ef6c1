/*
 * Supplies a new AppComponent.AttachmentListFactory on every get() call, passing the held
 * ActivitySubcomponent's two injector fields and null.
 */
package app.di.providers;

import components.AppComponent;

public class AttachmentListFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public AttachmentListFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.AttachmentListFactory(module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null);
    }
}
