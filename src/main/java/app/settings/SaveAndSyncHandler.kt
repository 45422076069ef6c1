package app.settings

import androidx.lifecycle.viewModelScope
import com.branelor.media.settings.ui.SettingsFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class SaveAndSyncHandler(
    private val fragment: SettingsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?): Unit = with(SettingsFragment) {
        val groups = o as List<String>
        fragment.viewModel.run {
            viewModelScope.launch(
                block = UpdatePushGroupsContinuation(groups, this, null)
            )
            viewModelScope.launch(
                block = UnsubscribePushGroupsContinuation(this, groups, null)
            )
        }
    }
}
