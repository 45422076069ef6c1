/*
 * Supplies a new AppComponent.ImageEditorActivityFactory on each get() call, built from the held
 * component's appComponent field and null.
 */
package app.di.providers;

import components.AppComponent;

public class ImageEditorActivityFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent module;

    public ImageEditorActivityFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ImageEditorActivityFactory(module.appComponent, null);
    }
}
