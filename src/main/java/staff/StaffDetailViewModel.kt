/*
 * Holds the staff detail screen's state: the member, its position, the button map ButtonAdapter
 * reads, and an intent slot the screen observes.
 */
package staff

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.branelor.media.staff.ui.model.StaffMemberUI

import java.util.HashMap

class StaffDetailViewModel : ViewModel() {

    private val _intent = MutableLiveData<Intent?>()
    val intent: LiveData<Intent?> = _intent

    /** Hands the screen the intent of a contact button. */
    fun openIntent(intent: Intent) {
        _intent.value = intent
    }

    fun clearIntent() {
        // Unlike openIntent, which sets the value at once on the calling thread, this posts null
        // to the main thread, so observers receive it on a later pass.
        _intent.postValue(null)
    }
    val staffMember = MutableLiveData<StaffMemberUI>()
    val position = MutableLiveData<Int>()
    val buttons = MutableLiveData<HashMap<Int, String>?>()
}
