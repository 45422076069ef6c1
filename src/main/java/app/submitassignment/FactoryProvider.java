package app.submitassignment;

import app.auth4.AuthInterceptor;
import app.attachment.ui.AttachmentUiMapper;
import app.di.AppModule;
import app.network.ProfilerInterceptor;

import java.util.Objects;

public final class FactoryProvider implements tm.a_2 {
    public final int kind;
    public final Object delegate;

    public FactoryProvider(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    public static FactoryProvider create(tm.a_2 provider) {
        return new FactoryProvider(provider, 0);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new SubmissionMapper((AttachmentUiMapper) ((tm.a_2) delegate).get());
            case 1:
                return new AuthInterceptor((String) ((tm.a_2) delegate).get());
            default:
                Objects.requireNonNull((AppModule) delegate);
                return new ProfilerInterceptor();
        }
    }
}
