package app.handlers

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.HasAndroidInjector

/** Base of the app's bottom sheets: injected on attach; each sheet inflates its own binding [B]. */
abstract class BaseBottomSheetDialog<B : ViewBinding> : BottomSheetDialogFragment() {

    /** Set by the sheet's injector (the application component). */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection comes before super.onAttach. If the application isn't a HasAndroidInjector,
     * viewModelFactory stays unset and reading it throws.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as? HasAndroidInjector)?.androidInjector()?.inject(this)
        super.onAttach(context)
    }
}
