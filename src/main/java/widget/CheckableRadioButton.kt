package widget

import android.content.Context
import com.google.android.material.radiobutton.MaterialRadioButton

/** The radio button a legacy form's choice field lists its options with; the form builder finds it by its tag. */
class CheckableRadioButton(context: Context) : MaterialRadioButton(context)
