/*
 * Each get() call returns a new AppComponent.ReportMessageDialogFactory, built from the two
 * injector fields of the held ActivitySubcomponent and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class ReportMessageDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public ReportMessageDialogFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ReportMessageDialogFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
