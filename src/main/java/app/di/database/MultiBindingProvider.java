/*
 * Supplies one of four dependencies, chosen by an integer id fixed at construction: a
 * Retrofit-built LiveFeedAPI, a stored chat URL string, a ChatDao from the database, or an
 * AssessmentsProvider. Each get() call pulls a fresh value from the delegate provider and builds a
 * new result from it, so nothing is cached here.
 */
package app.di.database;

import app.db.dao.ChatDao;
import app.di3.EncryptedPreferences;

import assessments.AssessmentApi;

import assessments2.AssessmentMapper;
import assessments2.AssessmentsProvider;

import chat.ChatModule;

import com.branelor.db.BlackHatDb;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import livefeed.LiveFeedAPI;

import modules.LiveFeedModule;

import core.DatabaseModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MultiBindingProvider implements Provider {
    /**
     * Selects the branch in get(); ids 0, 1 and 2 have their own cases, and every other value,
     * including the 3 set by the two-argument constructor, falls to the default.
     */
    public final int providerId;
    public final Object module;
    public final Provider delegate;

    /**
     * The arguments are stored in reverse order: the first becomes the delegate, which must yield
     * an AssessmentApi, and the second is stored as module, which must be a Provider of
     * AssessmentMapper.
     */
    public MultiBindingProvider(Provider keyProvider, Provider contextProvider) {
        this(contextProvider, keyProvider, 3);
    }

    public MultiBindingProvider(Object module, Provider delegate, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0: {
                LiveFeedModule module = (LiveFeedModule) this.module;
                Retrofit retrofit = (Retrofit) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(LiveFeedAPI.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(LiveFeedAPI::class.java)");
                return (LiveFeedAPI) create;
            }
            case 1: {
                ChatModule module = (ChatModule) this.module;
                EncryptedPreferences prefs =
                        (EncryptedPreferences) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(prefs, "sharedPreferencesManager");
                String url = prefs.prefs.getString("chat_url", null);
                // A missing chat_url key gives the empty string, never null.
                return url == null ? "" : url;
            }
            case 2: {
                DatabaseModule module = (DatabaseModule) this.module;
                BlackHatDb db = (BlackHatDb) this.delegate.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(db, "blackHatDb");
                ChatDao chatDao = db.getTertiaryDao();
                // Throws NullPointerException with this message if the database returns no DAO.
                Objects.requireNonNull(chatDao, "Cannot return null from a non-@Nullable @Provides method");
                return chatDao;
            }
            default: {
                AssessmentApi api = (AssessmentApi) this.delegate.get();
                AssessmentMapper mapper = (AssessmentMapper) ((Provider) this.module).get();
                return new AssessmentsProvider(api, mapper);
            }
        }
    }
}
