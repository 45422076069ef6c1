package app.di.providers;

public class ImageEditorActivityFactoryProvider implements tm.a_2<Object> {
    public final AppComponent module;

    public ImageEditorActivityFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ImageEditorActivityFactory(module.appComponent, null);
    }
}
