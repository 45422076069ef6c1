/*
 * Builds one of two objects each time get() is called, chosen by the integer kind fixed at
 * construction; what each of the three held providers supplies depends on kind, not on the field
 * names.
 */
package app.badges.api;

import android.app.Application;

import app.assessment.submit.QuestionUiMapper;
import app.assessment.submit.SubmitAssessmentViewModel;
import assessments2.AssessmentsProvider;
import app.auth4.AuthRepository;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider nonRetryableExceptionsProvider;
    public final Provider retryableExceptionsProvider;
    public final Provider serverUrlProvider;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.kind = i;
        this.serverUrlProvider = provider;
        this.nonRetryableExceptionsProvider = provider2;
        this.retryableExceptionsProvider = provider3;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes serverUrlProvider itself, unresolved, and resolves the other two
                // into an OkHttpClient and an AuthRepository; any other kind resolves all three
                // for the view model, so every call builds a fresh instance.
                return new ApolloClientProvider(this.serverUrlProvider, (OkHttpClient) this.nonRetryableExceptionsProvider.get(), (AuthRepository) this.retryableExceptionsProvider.get());
            default:
                return new SubmitAssessmentViewModel((Application) this.serverUrlProvider.get(), (AssessmentsProvider) this.nonRetryableExceptionsProvider.get(), (QuestionUiMapper) this.retryableExceptionsProvider.get());
        }
    }
}
