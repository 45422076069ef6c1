/*
 * Each get() call returns a new AppComponent.MessagesThreadMembersFragmentFactory, built from the
 * held ActivitySubcomponent's two injector fields and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class MessagesThreadMembersFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public MessagesThreadMembersFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.MessagesThreadMembersFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
