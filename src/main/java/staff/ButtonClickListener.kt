package staff

import android.content.Intent
import android.net.Uri
import android.view.View
import com.branelor.southeastky.R

/**
 * A contact button of the staff detail: a call dials the number, an email opens a message to the address
 * and the website opens in the in-app browser (its url travels as the "url" extra).
 */
class ButtonClickListener(
    private val viewModel: StaffDetailViewModel,
    private val titleResource: Int,
    private val link: String,
    private val holder: ButtonAdapter.ButtonViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.openIntent(
            when (titleResource) {
                // ACTION_CALL places the call without the dialer step and needs the CALL_PHONE
                // permission.
                R.string.call -> Intent(Intent.ACTION_CALL, Uri.parse("tel:$link"))
                R.string.email -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$link"))
                else -> Intent(Intent.ACTION_VIEW).putExtra("url", link)
            }
        )
    }
}
