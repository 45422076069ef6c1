package app.di.database;

import app.db.dao.ChatDao;
import app.di3.EncryptedPreferences;

import assessments.AssessmentApi;

import assessments2.AssessmentMapper;
import assessments2.AssessmentsProvider;

import chat.ChatModule;

import com.branelor.db.BlackHatDb;

import gn.k_2;

import java.util.Objects;

import livefeed.LiveFeedAPI;

import modules.LiveFeedModule;

import storage.DatabaseModule;

import tm.a_2;

import yq.z_2;

public final class MultiBindingProvider implements a_2 {
    public final int providerId;
    public final Object module;
    public final a_2 delegate;

    public MultiBindingProvider(a_2 keyProvider, a_2 contextProvider) {
        this(contextProvider, keyProvider, 3);
    }

    public MultiBindingProvider(Object module, a_2 delegate, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0: {
                LiveFeedModule module = (LiveFeedModule) this.module;
                z_2 retrofit = (z_2) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(retrofit, "retrofit");
                Object create = retrofit.b(LiveFeedAPI.class);
                k_2.d(create, "retrofit.create(LiveFeedAPI::class.java)");
                return (LiveFeedAPI) create;
            }
            case 1: {
                ChatModule module = (ChatModule) this.module;
                EncryptedPreferences prefs =
                        (EncryptedPreferences) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(prefs, "sharedPreferencesManager");
                String url = prefs.prefs.getString("chat_url", null);
                return url == null ? "" : url;
            }
            case 2: {
                DatabaseModule module = (DatabaseModule) this.module;
                BlackHatDb db = (BlackHatDb) this.delegate.get();
                Objects.requireNonNull(module);
                k_2.e(db, "blackHatDb");
                ChatDao chatDao = db.getTertiaryDao();
                Objects.requireNonNull(chatDao, "Cannot return null from a non-@Nullable @Provides method");
                return chatDao;
            }
            default: {
                AssessmentApi api = (AssessmentApi) this.delegate.get();
                AssessmentMapper mapper = (AssessmentMapper) ((a_2) this.module).get();
                return new AssessmentsProvider(api, mapper);
            }
        }
    }
}
