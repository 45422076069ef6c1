package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector

/**
 * Base of the app's activities: injects them, sets the data-bound layout the subclass names
 * and runs its set-up steps.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    open fun readIntentExtras() {}
    open fun initUI() {}
    open fun setupViews() {}
    open fun bindViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so fields are set when restored fragments attach; skipped
        // when the application has no injector.
        if (application is HasAndroidInjector) AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // LiveData in the layout updates the views only while a lifecycle owner is set.
        binding.lifecycleOwner = this
        readIntentExtras()
        initUI()
        setupViews()
        bindViewModel()
    }
}
