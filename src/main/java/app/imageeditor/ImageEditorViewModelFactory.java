/*
 * Provider creating a new ImageEditViewModel on each get call; SingletonHolder keeps one shared
 * factory, built when the holder class first loads.
 */
package app.imageeditor;

import javax.inject.Provider;

public final class ImageEditorViewModelFactory implements Provider {

    public static final class SingletonHolder {
        public static final ImageEditorViewModelFactory INSTANCE;
        static {
            INSTANCE = new ImageEditorViewModelFactory();
        }
    }

    @Override
    public Object get() {
        Object object = new ImageEditViewModel();
        return object;
    }
}
