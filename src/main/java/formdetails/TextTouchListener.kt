package formdetails

import android.view.MotionEvent
import android.view.View

/** Lets a multi-line answer field scroll its own text inside the questions list. */
class TextTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Keeps the list from taking over the gesture while the finger is on the field.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Masking drops the pointer-index bits so only the action is compared.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // false leaves the touch to the field, so it still scrolls and takes focus.
        return false
    }

    /**
     * The listener holds no state, so one instance is shared by all fields.
     */
    companion object {
        @JvmField
        val INSTANCE = TextTouchListener()
    }
}
