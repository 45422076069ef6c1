/*
 * Builds form views in code inside one ConstraintLayout, stacking each new view under the one
 * before it. Each creator adds a view with an id, then either calls constrainBelow or wires its
 * own constraints. All wiring goes through the shared constraints set, which is re-cloned from the
 * layout before each edit so earlier rows keep their constraints. Text inputs are also recorded in
 * inputViews together with their field names.
 */
package app.media.forms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.handlers.DateFormatter
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.branelor.southeastky.R
import com.google.android.material.textfield.TextInputEditText
import form.FormField
import form2.FormField as FieldInput
import java.util.ArrayList
import java.util.Calendar
import widget.CheckableRadioButton

/**
 * fontColor is a color string applied only to question labels; an empty string keeps their style's
 * color.
 */
class FormLayoutBuilder(
    val context: Context,
    val layout: ConstraintLayout,
    private val fontColor: String
) {
    // Dimensions ---------------------------------------------------------------------------
    private val spacingXs = dp(4)
    val spacingS = dp(8)
    val spacingM = dp(12)
    val spacingL = dp(18)
    private val iconSize = dp(24)

    val spacingXxl = dp(48)

    // Cached Objects ----------------------------------------------------------------------
    val constraints = ConstraintSet()
    val calendar = Calendar.getInstance()
    /**
     * createInputField appends one entry per field, pairing the field name with its edit text, in
     * creation order.
     */
    val inputViews = ArrayList<FieldInput>()

    /**
     * Unchecked maps to darkGray and checked to colorPrimary; it is filled in init because it
     * needs the context's resources.
     */
    private val optionColorStateList: ColorStateList

    init {
        context.resources.also { r ->
            optionColorStateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                intArrayOf(
                    r.getColor(R.color.darkGray, null),
                    r.getColor(R.color.colorPrimary, null)
                )
            )
        }
    }

    private fun dp(value: Int): Int =
        DateFormatter.dpToPx((value))

    // Views ----------------------------------------------------------------------------

    fun createInputField(formField: FormField, shouldBroadcast: Boolean): TextInputEditText {
        // The new view's id is the child count before it is added, so ids follow insertion order:
        // with 3 children present, the field gets id 3 and lands at index 3.
        TextInputEditText(context, null).also { pb ->
            pb.id = layout.childCount
            pb.hint = formField.description

            // DATE_FIELD gets TYPE_NULL, so no text keyboard is requested; unlisted types fall
            // back to plain text.
            val inputType = when(formField.fieldType) {
                FormFieldTypes.EMAIL_FIELD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                FormFieldTypes.WEBSITE_FIELD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                FormFieldTypes.DATE_FIELD -> InputType.TYPE_NULL
                FormFieldTypes.PHONE_FIELD -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            }

            pb.inputType = inputType
            // Width 0 means match-constraint, so the field spans the start and end anchors that
            // constrainBelow sets; -2 is WRAP_CONTENT height.
            pb.layoutParams = ConstraintLayout.LayoutParams(0, -2)
            pb.setPadding(spacingXs, 0, 0, spacingM)

            pb.setTextAppearance(R.style.TextAppearance_Branelor_Body1)
            layout.addView(pb)
            // Without shouldBroadcast the field is left unconstrained, and the caller has to place
            // it.
            if (shouldBroadcast) {
                constrainBelow(pb.id, spacingS)
            }

            inputViews.add(FieldInput(formField.name, pb))
            return pb
        }
    }

    fun createRadioButton(rbText: String): View {
        CheckableRadioButton(context).also { pb ->
            pb.id = View.generateViewId()
            // The tag equals the generated id so RadioCheckedListener can find the checked button
            // with findViewWithTag(checkedId).
            pb.tag = pb.id
            pb.text = rbText
            pb.background = null


            val rblp = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )

            val lp = pb.layoutParams

            // Left and top margins come from the button's own params only when those are
            // MarginLayoutParams, otherwise 0; the bottom margin is -24 raw pixels, pulling the
            // next button upward.
            rblp.setMargins((lp as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, (lp as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, rblp.marginEnd, -24)

            pb.layoutParams = rblp

            pb.setButtonDrawable(R.drawable.radio_button)

            return pb
        }
    }

    fun createOptionRow(formField: FormField, lastChildId: Int): Array<out View> {
        val label = createLabel(formField, false, false)
        // At this point the label is pinned by top and start only, because the chevron its end
        // will attach to does not exist yet.
        constraints.clone(layout)
        constraints.connect(label.id, 3, lastChildId, 4)
        constraints.connect(label.id, 6, ConstraintSet.PARENT_ID, 6)
        constraints.applyTo(layout)

        ImageView(context).also { pb ->
            val layoutParams = ConstraintLayout.LayoutParams(iconSize, iconSize)
            pb.layoutParams = layoutParams
            pb.id = layout.childCount
            pb.setImageResource(R.drawable.asl_expand_collapse)
            pb.scaleType = ImageView.ScaleType.FIT_CENTER

            layout.addView(pb)
            // anchor chevron below the previous row, pin it to the right and end the label at its start
            constraints.clone(layout)
            constraints.connect(pb.id, 3, lastChildId, 4, DateFormatter.dpToPx((4)))
            constraints.connect(pb.id, 7, ConstraintSet.PARENT_ID, 7)
            // With the label's width at 0, ending it at the chevron's start makes it fill the row
            // up to the icon instead of running under it.
            constraints.connect(label.id, 7, pb.id, 6)
            constraints.applyTo(layout)
            return arrayOf(label, pb)
        }
    }


    fun createLabel(formField: FormField, isQuestion: Boolean, shouldBroadcast: Boolean): TextView {
        TextView(context).also { pb ->
            pb.id = layout.childCount
            // Questions show formField.label in bold Body2 with the larger spacingL gap; other
            // labels show the description in regular Body1 with spacingS.
            pb.text = if (isQuestion) formField.label else formField.description

            pb.layoutParams = layoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            pb.setTextAppearance(if (isQuestion) R.style.TextAppearance_Branelor_Body2 else R.style.TextAppearance_AppCompat_Body1)
            pb.setTypeface(if (isQuestion) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            pb.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

            // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot
            // read, such as one missing its leading #.
            if (isQuestion && fontColor.length > 0) pb.setTextColor(Color.parseColor(fontColor))
            layout.addView(pb)

            if (shouldBroadcast) {
                constrainBelow(pb.id, if (isQuestion) spacingL else spacingS)
            }

            return pb
        }
    }

    /**
     * Reports one option's description and its new selected state; SelectedOptionsWatcher
     * implements it.
     */
    interface OnSelectionListener {
        fun onSelectionChanged(description: String, isSelected: Boolean)
    }

    // Layout Utilities ---------------------------------------------------------------------

    fun constrainBelow(aboveId: Int, topMargin: Int = 0,
                       belowId: Int = layout.getChildAt(layout.childCount-2).id) {
        // Ties aboveId's top to belowId's bottom and both of its sides to the parent; 3 and 4 are
        // TOP and BOTTOM, 6 and 7 are START and END. The default belowId is the child before the
        // last, which is the previous view when aboveId was just added. With fewer than two
        // children, getChildAt gets a negative index and returns null, and reading its id fails.
        constraints.clone(layout)
        constraints.connect(aboveId, 3, belowId, 4, topMargin)
        constraints.connect(aboveId, 6, ConstraintSet.PARENT_ID, 6)
        constraints.connect(aboveId, 7, ConstraintSet.PARENT_ID, 7)
        constraints.applyTo(layout)
    }

    private fun layoutParams(w: Int, h: Int) = ConstraintLayout.LayoutParams(w, h)

}
