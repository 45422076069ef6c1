/*
 * A bottom sheet that inflates onboarding_dialog and wires its button to a ScreenClickListener,
 * passing this fragment and 6. onGotItPressed is lateinit, so it must be assigned before anything
 * reads it; an earlier read throws UninitializedPropertyAccessException.
 */
package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.GotItBaseBinding
import app.zendavio.ScreenClickListener
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Sheet with a one-time hint; its "Got it" button runs [onGotItPressed] and closes it. */
class GotItBottomSheet : BottomSheetDialogFragment() {

    lateinit var onGotItPressed: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<GotItBaseBinding>(inflater, R.layout.onboarding_dialog, container, false)
        binding.button.setOnClickListener(ScreenClickListener(this, 6))
        return binding.root
    }
}
