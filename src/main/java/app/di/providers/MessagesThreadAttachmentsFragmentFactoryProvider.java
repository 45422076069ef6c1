/*
 * Supplies a new AppComponent.MessagesThreadAttachmentsFragmentFactory on each get() call, passing
 * the two injector fields of the held ActivitySubcomponent and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class MessagesThreadAttachmentsFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public MessagesThreadAttachmentsFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.MessagesThreadAttachmentsFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
