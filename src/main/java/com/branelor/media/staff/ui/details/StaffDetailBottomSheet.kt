/*
 * Bottom sheet for one staff member taken from the navigation arguments, with a contact button for
 * each present website, phone number and valid email. onCreate fills StaffDetailViewModel and the
 * button map, onCreateView builds the adapter and binding, and onViewCreated connects them. A
 * pending intent in the view model starts only on a granted permission result.
 */
package com.branelor.media.staff.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.staff.StaffDetailBinding
import app.zendavio.TaggedObserver
import app.handlers.DateFormatter
import app.handlers.Screen
import app.permissions.PermissionHandler
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import staff.ButtonAdapter
import staff.ButtonGridDecoration
import staff.StaffDetailBottomSheetArgs
import staff.StaffDetailViewModel
import java.util.regex.Pattern

class StaffDetailBottomSheet : BottomSheetDialogFragment(), Screen {

    private val navArgs by navArgs<StaffDetailBottomSheetArgs>()
    val viewModel: StaffDetailViewModel by viewModels()
    private lateinit var binding: StaffDetailBinding

    var dialogHelper: PermissionHandler? = null

    private lateinit var adapter: ButtonAdapter

    private companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pos = navArgs.position
        val staffMember = navArgs.staffMember

        // postValue delivers these on a later main-thread pass, while buttons below uses setValue
        // and is set at once.
        viewModel.position.postValue(pos)
        viewModel.staffMember.postValue(staffMember)

        // With a null staffMember no map is built and buttons keeps its previous value.
        staffMember?.let {
            // Only contact details that are present get a button.
            val map = hashMapOf<Int, String>()
            DateFormatter.normalizeLink(it.link).takeIf { link ->
                link.isNotEmpty()
            }?.let { link -> map[R.string.website] = link }
            it.phoneNumber.takeIf { phone ->
                phone.isNotEmpty()
            }?.let { phone -> map[R.string.call] = phone }
            // Angle-bracketed parts are stripped before matching, so text followed by an address
            // in angle brackets is left as plain text, fails the pattern and gives no email
            // button; a null email becomes empty.
            val email = Pattern.compile("<.+?>").matcher(it.email ?: "").replaceAll("").takeIf { text ->
                text.isNotEmpty() && androidx.core.util.PatternsCompat.EMAIL_ADDRESS.matcher(text).matches()
            } ?: ""
            email.takeIf { text ->
                text.isNotEmpty()
            }?.let { text -> map[R.string.email] = text }
            viewModel.buttons.setValue(map)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        adapter = ButtonAdapter(viewModel)
        binding = StaffDetailBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // NONE equals PackageManager.PERMISSION_GRANTED (0); an empty result array gives null, so
        // nothing starts, and a denial leaves the intent pending.
        if (grantResults.firstOrNull() == NONE && viewModel.intent.value != null) {
            startActivity(viewModel.intent.value!!)
            viewModel.clearIntent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.viewModel = viewModel

        binding.buttonList.adapter = adapter
        // The count is passed once as an Int, so the decoration does not follow later changes to
        // the list.
        binding.buttonList.addItemDecoration(
            ButtonGridDecoration(adapter.itemCount)
        )

        viewModel.intent.observe(viewLifecycleOwner, TaggedObserver(this, 8))
    }
}
