/*
 * Each get() call returns a new AppComponent.StaffDetailBottomSheetFactory, built from the held
 * ActivitySubcomponent's two injector fields and a null third argument.
 */
package app.di.providers;

import components.AppComponent;

public class StaffDetailBottomSheetFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent.ActivitySubcomponent module;

    public StaffDetailBottomSheetFactoryProvider(AppComponent.ActivitySubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.StaffDetailBottomSheetFactory(
                module.blackHatFirebaseMessagingServiceInjector, module.mainActivityInjector, null
        );
    }
}
