/*
 * Chooses what to build from the kind number given at construction, and the delegate holds what
 * that kind needs: a provider for kinds 0 and 1, and an AppModule for any other kind.
 */
package app.submitassignment;

import app.auth4.AuthInterceptor;
import app.attachment.ui.AttachmentUiMapper;
import app.di.AppModule;
import app.network.ProfilerInterceptor;

import java.util.Objects;

public final class FactoryProvider implements javax.inject.Provider {
    public final int kind;
    public final Object delegate;

    public FactoryProvider(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Only kind 0 can be made through create, so the other kinds need the constructor.
     */
    public static FactoryProvider create(javax.inject.Provider provider) {
        return new FactoryProvider(provider, 0);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new SubmissionMapper((AttachmentUiMapper) ((javax.inject.Provider) delegate).get());
            case 1:
                return new AuthInterceptor((String) ((javax.inject.Provider) delegate).get());
            default:
                Objects.requireNonNull((AppModule) delegate);
                return new ProfilerInterceptor();
        }
    }
}
