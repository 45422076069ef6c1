/*
 * Data-binding adapters that style a graded question by its result type. One private mapping picks
 * the colour and another the label, and each adapter resolves the colour against its own view's
 * context. Any type other than 3 or 2 falls back to the incorrect colour and label. Chip and row
 * backgrounds reuse that colour at reduced alpha.
 */
package resultadapters

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.branelor.southeastky.R
import com.google.android.material.chip.Chip
import results.ui.QuestionResultUi

/** Colours and labels of a graded question by its result: 1 incorrect, 2 partially correct, 3 correct. */
object BindingAdapters {

    private fun resultColor(resultType: Int) = when (resultType) {
        3 -> R.color.teal60
        2 -> R.color.purple50
        else -> R.color.colorError
    }

    private fun resultText(resultType: Int) = when (resultType) {
        3 -> R.string.result_correct
        2 -> R.string.result_partially_correct
        else -> R.string.result_incorrect
    }

    @JvmStatic
    fun setChipColorForResult(chip: Chip, resultType: Int) {
        val color = ContextCompat.getColor(chip.context, resultColor(resultType))
        chip.setText(resultText(resultType))
        // 0x33 is 51 of 255, about 20% opacity, so the chip background is a tint of its text
        // colour.
        chip.chipBackgroundColor = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 0x33))
        chip.setTextColor(color)
    }

    @JvmStatic
    fun setRootBackgroundForResult(view: View, resultType: Int) {
        val color = ContextCompat.getColor(view.context, resultColor(resultType))
        // 0x14 is 20 of 255, about 8% opacity, a fainter tint than the chip's.
        view.setBackgroundColor(ColorUtils.setAlphaComponent(color, 0x14))
    }

    @JvmStatic
    fun setTextColorForResult(view: TextView, resultType: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, resultColor(resultType)))
    }

    @JvmStatic
    fun setSectionVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The points the student got out of the question's maximum, e.g. "2/5 points". */
    @JvmStatic
    fun bindSourceLabel(view: TextView, item: QuestionResultUi?) {
        // With no item the view keeps its previous text.
        if (item == null) return
        // maxPoints only chooses the plural form; the formatted "given/max" string is the format
        // argument.
        view.text = view.resources.getQuantityString(
            R.plurals.points, item.maxPoints, "${item.pointsGiven}/${item.maxPoints}"
        )
    }
}
