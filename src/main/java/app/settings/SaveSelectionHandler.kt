package app.settings

import androidx.lifecycle.viewModelScope
import com.branelor.media.settings.ui.SettingsFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class SaveSelectionHandler(
    private val fragment: SettingsFragment,
) : Lambda<Unit>(1),
    (Any?) -> Unit {

    override fun invoke(o: Any?): Unit = with(SettingsFragment) {
        val containerIds = o as List<String>
        fragment.viewModel.run {
            viewModelScope.launch(
                block = SetMySchoolsContinuation(this, containerIds, null)
            )
        }
    }
}
