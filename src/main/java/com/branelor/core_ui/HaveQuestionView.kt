/*
 * Builds a collapsible card that holds a question input and a send button. Tapping the icon or the
 * label flips expanded, which enables or disables the binding and swaps the arrow icon and its
 * description. Sending passes the input text to the registered listener, clears the input and
 * flips the expanded state again. A text watcher colours the character counter against a 500
 * character limit.
 */
package com.branelor.core_ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding2.QuestionBaseBinding
import com.branelor.southeastky.R
import com.google.android.material.card.MaterialCardView

class HaveQuestionView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {

    companion object {
        private const val MAX_LENGTH = 500
        const val INITIAL_STATE = 0
    }

    private var expanded = false

    /**
     * This is declared above init because property initializers and init blocks run in textual
     * order, and init reads binding.
     */
    @JvmField
    val binding: QuestionBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.have_question_view,
        this,
        true
    )

    init {
        // The card starts collapsed, so the input stays disabled until the first toggle.
        binding.isEnabled = expanded
        binding.warnThreshold = 0
        binding.maxLength = MAX_LENGTH

        binding.icon.setOnClickListener { toggleExpanded() }
        binding.label.setOnClickListener { toggleExpanded() }
        binding.button.setOnClickListener { onSendClick() }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val count = editable?.length ?: 0
                // The counter turns red once the text exceeds the maximum length
                if (count in 0..MAX_LENGTH) {
                    binding.counterView.setTextColor(resources.getColor(android.R.color.black, null))
                } else {
                    binding.counterView.setTextColor(resources.getColor(R.color.primaryRed, null))
                }
            }
        })
    }

    private val questionText: String
        get() = binding.input.text.toString()

    /**
     * This is lateinit, so setOnSendMessageClickListener must be called before the first send, or
     * onSendClick throws UninitializedPropertyAccessException.
     */
    private lateinit var onSendMessageOnClickListener: OnSendMessageClickListener

    fun toggleExpanded() {
        if (expanded) {
            binding.isEnabled = false
            expanded = false
            binding.icon.setBackgroundResource(R.drawable.ic_dropdown_arrow_black)
            binding.icon.contentDescription = context.getString(R.string.expand_content)
        } else {
            binding.isEnabled = true
            expanded = true
            binding.icon.setBackgroundResource(R.drawable.ic_dropdown_black_expanded)
            binding.icon.contentDescription = context.getString(R.string.collapse_content)
        }
    }

    fun onSendClick() {
        val listener = onSendMessageOnClickListener
        listener.onSendMessage(questionText)
        binding.input.text?.clear()
        // This flips the state, so a card that is open closes after sending.
        toggleExpanded()
    }

    fun setOnSendMessageClickListener(onSendMessageClickListener: OnSendMessageClickListener) {
        onSendMessageOnClickListener = onSendMessageClickListener
    }

    fun setTeacherHint(teacherFullName: String) {
        // An empty name falls back to the generic hint instead of inserting a blank name into the
        // teacher hint.
        if (teacherFullName.isNotEmpty()) {
            binding.input.hint = resources.getString(R.string.send_message_hint_teacher, teacherFullName)
        } else {
            binding.input.hint = resources.getString(R.string.send_message_hint_generic)
        }
    }

    interface OnSendMessageClickListener {
        fun onSendMessage(message: String)
    }
}
