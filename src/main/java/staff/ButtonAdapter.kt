/*
 * Shows contact buttons in a RecyclerView, one per entry of the view model's button map, which is
 * copied once at construction. Each key is a string resource that sets the title and picks the
 * icon. Each value is a link, passed to ButtonClickListener together with the view model and
 * holder. When the count is odd, the first button is short with its icon at the start, and the
 * rest are taller with the icon above the text.
 */
package staff

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.branelor.southeastky.R
import com.google.android.material.button.MaterialButton

import app.binding.staff.ButtonBinding

import app.handlers.dpToPx as dp

class ButtonAdapter(private val viewModel: StaffDetailViewModel) :
    RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder>() {
    /**
     * Maps a title resource to its link; a position is matched to an entry by walking this map in
     * its own iteration order.
     */
    private val buttons = hashMapOf<Int, String>()

    init {
        // Reads the value only once, so later updates to the LiveData never reach this adapter.
        val data = viewModel.buttons.value
        data?.let {
            buttons.putAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = buttons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ButtonBinding.inflate(inflater)
        return ButtonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        // Keys and values of one unmodified map iterate in the same order, so the same index pairs
        // each title with its own link; each lookup walks the map from the start.
        val titleResource = buttons.keys.elementAt(position)
        val link = buttons.values.elementAt(position)
        // For example, three buttons give 3 % 2 = 1, so this is true and position 0 takes the
        // short full-row style.
        val isOddOrEvenCount = buttons.size % 2 != 0 // even count is 0

        holder.binding.apply {
            setCount(titleResource)
            fun bindButton(
                padding: Int, height: Int,
                configure: (MaterialButton) -> Unit
            ) {
                button.apply {
                    iconPadding = dp(padding)
                    configure(this)
                    setHeight(dp(height))
                }
            }

            // Any title other than email or website gets the call icon.
            val iconResId = when (titleResource) {
                R.string.email -> R.drawable.ic_email
                R.string.website -> R.drawable.ic_website
                else -> R.drawable.ic_call
            }
            // with an odd count the first button takes a full row
            if (position == 0 && isOddOrEvenCount) {
                bindButton(16, 48) { button ->
                    button.setIconResource(iconResId)
                }
            } else {
                bindButton(8, 80) { button ->
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(button, 0, iconResId, 0, 0)
                    button.includeFontPadding = false
                    button.setPadding(0, dp(16), 0, dp(16))
                }
            }
            button.setOnClickListener(
                ButtonClickListener(
                    viewModel,
                    titleResource,
                    link,
                    holder
                )
            )
            // Applies the pending binding changes now, so the recycled view shows this row's
            // values at once.
            executePendingBindings()
        }
    }

    class ButtonViewHolder(val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
