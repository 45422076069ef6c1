/*
 * Stateless provider that returns a new DocumentsBottomSheetDialog2 on each get; InstanceHolder
 * keeps one lazily created shared factory.
 */
package app.documents.ui;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {


    public ProviderFactory() {
    }
    public static final class InstanceHolder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new DocumentsBottomSheetDialog2();
    }
}
