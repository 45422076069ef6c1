package injection

import android.content.Context
import dagger.android.HasAndroidInjector

/** Injects a background worker's fields from the application's injector (workers have no AndroidInjection). */
object LiveFeedModule {

    @JvmStatic
    fun inject(worker: Any, context: Context) {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(worker)
    }
}
