/*
 * Supplies a new AppComponent.DocumentPreviewFragmentFactory on every get() call, passing the two
 * injector fields of the held ActivitySubcomponent and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class DocumentPreviewFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public DocumentPreviewFragmentFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.DocumentPreviewFragmentFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
