package com.branelor.app.application

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import components.AppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The program's Application: it creates the object graph and hands out the injectors that
 * `AndroidInjection.inject(...)` asks it for, and WorkManager's configuration.
 */
class BlackHatApplication : Application(), HasAndroidInjector, Configuration.Provider {

    @Inject
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Built and injected before anything asks for androidInjector, which stays null until
        // inject runs.
        appComponent = AppComponent.factory().create(this)
        appComponent.inject(this)
        // Observes the whole process, not one activity, so stop comes only after every activity
        // has stopped.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    /**
     * Throws if called before onCreate has injected the field.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector!!

    // WorkManager starts on its first use with the default configuration; the workers inject themselves.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
