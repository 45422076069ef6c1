/*
 * Shows a form's questions in a RecyclerView with one row layout per question kind, plus an extra
 * trailing row whenever getItemCount adds one. getItemViewType maps each question's runtime type
 * to a view type constant, and for date/time questions it also uses the format string.
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder casts the
 * holder back and fills in the question, its counter, input limits, pickers and option rows.
 * Required-field errors come from the shared FormDetailsViewModel's questionErrors list and are
 * reapplied on every full bind. Single-option rows expand and collapse through a Boolean payload,
 * so only the visibility of their option list changes.
 */
package formdetails

import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.n
import androidx.lifecycle.p
import androidx.lifecycle.s
import androidx.lifecycle.z
import androidx.recyclerview.widget.DiffUtil
import com.branelor.southeastky.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import app.binding4.ItemBindingBase as FormEmptyItemBinding
import app.binding4.DateInputBinding as FormQuestionDateItemBinding
import app.binding4.TimeInputBinding as FormQuestionDateTimeItemBinding
import app.binding4.ResponseOptionBinding as FormQuestionEmailItemBinding
import app.binding4.AutoCompleteBaseBinding as FormQuestionMultipleOptionItemBinding
import app.binding4.RecyclerBaseBinding as FormQuestionMultipleSelectItemBinding
import app.binding4.EditTextBaseBinding as FormQuestionPhoneItemBinding
import app.binding4.SliderBaseBinding as FormQuestionScaleOptionItemBinding
import app.binding4.RadioAutoCompleteBaseBinding as FormQuestionSingleOptionItemBinding
import app.binding4.RadioGroupBaseBinding as FormQuestionSingleSelectItemBinding
import app.binding4.BaseTextInputBinding as FormQuestionTextItemBinding
import app.binding4.BaseTimeInputBinding as FormQuestionTimeItemBinding
import app.binding4.RadioButtonBinding as SingleOptionListItemBinding
import app.binding4.RadioButtonOptionBinding as SingleSelectionItemBinding
import app.wards.ui.ClickHandler as ShowDialogClickListener
import formdetails.FormDetailsViewModel.QuestionError
import app.media.forms.FormClickListener
import survey.question.AnswerOption
import survey.question.Question as QuestionUI
import survey.question.Question.DateTimeQuestion
import survey.question.Question.ParagraphQuestion as EmailQuestion
import survey.question.Question.SelectionQuestion as MultipleOptionQuestion
import survey.question.Question.CheckboxQuestion as MultipleSelectionQuestion
import survey.question.Question.NumericQuestion as PhoneNumberQuestion
import survey.question.Question.RatingQuestion as ScaleQuestion
import survey.question.Question.MultipleChoiceQuestion as SingleOptionQuestion
import survey.question.Question.SingleChoiceQuestion as SingleSelectionQuestion
import survey.question.Question.TextQuestion
import app.submitassignment.ClickHandler as PickerPositiveListener
import app.menu.schools.ScreenClickListener
import app.documents.ui.ClickHandler

/**
 * A ListAdapter of questions diffed with diffCallback. The view model is kept so that bind code
 * can read questionErrors and so that the text row's binding can receive it at creation.
 */
class FormQuestionAdapter(val viewModel: FormDetailsViewModel) :
    ViewHolderListAdapter<QuestionUI, LifecycleViewHolder>(diffCallback) {

    // One extra item at the end of a non-empty list
    override fun getItemCount(): Int {
        // super.getItemCount() is the size of the submitted question list. When the condition
        // holds, the extra position is the footer that getItemViewType maps to VIEW_TYPE_EMPTY.
        // For example, 4 questions report 5 rows, with the footer at index 4.
        return if (super.getItemCount().p()) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This uses the adjusted itemCount, so the last position is the footer and is never looked
        // up with getItem. With 4 questions, position 4 returns VIEW_TYPE_EMPTY and positions 0 to
        // 3 go to the type checks below.
        if (position == itemCount - 1) {
            return VIEW_TYPE_EMPTY
        }

        // The type checks run top to bottom and the first matching branch wins. A question that
        // matches none of these types throws IllegalStateException, so every question class the
        // view model submits must appear here.
        return when (val question = getItem(position)) {
            is TextQuestion -> {
                VIEW_TYPE_TEXT
            }
            is SingleSelectionQuestion -> {
                VIEW_TYPE_SINGLE_SELECTION
            }
            is SingleOptionQuestion -> {
                VIEW_TYPE_SINGLE_OPTION
            }
            is MultipleSelectionQuestion -> {
                VIEW_TYPE_MULTIPLE_SELECTION
            }
            is MultipleOptionQuestion -> {
                VIEW_TYPE_MULTIPLE_OPTION
            }
            is ScaleQuestion -> {
                VIEW_TYPE_SCALE
            }
            is PhoneNumberQuestion -> {
                VIEW_TYPE_PHONE
            }
            is EmailQuestion -> {
                VIEW_TYPE_EMAIL
            }
            is DateTimeQuestion -> {
                // All date/time questions share one class and are split by format: "date" gives
                // the date-only row, "time" gives the time-only row, and any other value, such as
                // "datetime", gives the combined row.
                when (question.format) {
                    "date" -> VIEW_TYPE_DATE
                    "time" -> VIEW_TYPE_TIME
                    else -> VIEW_TYPE_DATE_TIME
                }
            }
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // Each branch inflates with attachToRoot false because RecyclerView attaches item views
        // itself. A view type not listed here falls back to the single-selection layout and
        // holder.
        return when (viewType) {
            VIEW_TYPE_TEXT -> {
                val binding = DataBindingUtil.inflate<FormQuestionTextItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_text_item, parent, false)
                // The view model is set on the text binding once, at creation rather than per
                // bind, so it stays with the holder through recycling.
                TextQuestionViewHolder(binding).also { holder ->
                    holder.binding.setQuestion(viewModel)
                }
            }
            VIEW_TYPE_SINGLE_OPTION -> {
                val binding = DataBindingUtil.inflate<FormQuestionSingleOptionItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_single_option_item, parent, false)
                SingleOptionViewHolder(binding)
            }
            VIEW_TYPE_MULTIPLE_OPTION -> {
                val binding = DataBindingUtil.inflate<FormQuestionMultipleOptionItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_multiple_option_item, parent, false)
                MultipleOptionViewHolder(binding)
            }
            VIEW_TYPE_SINGLE_SELECTION -> {
                val binding = DataBindingUtil.inflate<FormQuestionSingleSelectItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_single_select_item, parent, false)
                SingleSelectionViewHolder(binding)
            }
            VIEW_TYPE_MULTIPLE_SELECTION -> {
                val binding = DataBindingUtil.inflate<FormQuestionMultipleSelectItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_multiple_select_item, parent, false)
                MultipleSelectionViewHolder(binding)
            }
            VIEW_TYPE_SCALE -> {
                val binding = DataBindingUtil.inflate<FormQuestionScaleOptionItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_scale_option_item, parent, false)
                ScaleViewHolder(binding)
            }
            VIEW_TYPE_EMPTY -> {
                val binding = DataBindingUtil.inflate<FormEmptyItemBinding>(LayoutInflater.from(parent.context), R.layout.form_empty_item, parent, false)
                EmptyViewHolder(binding)
            }
            VIEW_TYPE_PHONE -> {
                val binding = DataBindingUtil.inflate<FormQuestionPhoneItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_phone_item, parent, false)
                PhoneViewHolder(binding)
            }
            VIEW_TYPE_EMAIL -> {
                val binding = DataBindingUtil.inflate<FormQuestionEmailItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_email_item, parent, false)
                EmailViewHolder(binding)
            }
            VIEW_TYPE_DATE_TIME -> {
                val binding = DataBindingUtil.inflate<FormQuestionDateTimeItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_date_time_item, parent, false)
                DateTimeViewHolder(binding)
            }
            VIEW_TYPE_DATE -> {
                val binding = DataBindingUtil.inflate<FormQuestionDateItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_date_item, parent, false)
                DateViewHolder(binding)
            }
            VIEW_TYPE_TIME -> {
                val binding = DataBindingUtil.inflate<FormQuestionTimeItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_time_item, parent, false)
                TimeViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<FormQuestionSingleSelectItemBinding>(LayoutInflater.from(parent.context), R.layout.form_question_single_select_item, parent, false)
                SingleSelectionViewHolder(binding)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: LifecycleViewHolder) {
        // Rows that are attached to the window are moved to started or resumed, which ties the
        // holder's lifecycle to whether its view is on screen.
        holder.moveToStartedOrResumed()
    }

    override fun onViewDetachedFromWindow(holder: LifecycleViewHolder) {
        // A detached row is moved back to created. It can later be reattached or recycled and
        // rebound.
        holder.moveToCreated()
    }

    /**
     * Full bind. It dispatches on the holder class, casts getItem(position) to the question kind
     * that getItemViewType paired with that holder, and resets the row's state, because holders
     * are recycled across different questions of the same kind. The footer holder matches no
     * branch and is left as it is.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        if (holder is TextQuestionViewHolder) {
            // The cast holds because getItemViewType sends only TextQuestion items to
            // VIEW_TYPE_TEXT.
            val question = getItem(position) as TextQuestion
            // The counter depends on position and on the total, so it is rewritten on every bind.
            holder.bindQuestionCounter()
            holder.binding.setItem(question)
            if (question.maxLength.p()) {
                // LengthFilter caps both typed and pasted input at maxLength characters. For
                // example, 200 stops the text at its 200th character.
                holder.binding.inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(question.maxLength))
            }
            // If the error list has not been set, the error display is not touched. Otherwise the
            // required-field message shows only when an entry equal to QuestionError(question,
            // current position) is in the list, so both the question and its adapter position must
            // match.
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                if (it.contains(error)) {
                    holder.binding.inputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                } else {
                    holder.binding.inputLayout.error = null
                }
            }
        } else if (holder is PhoneViewHolder) {
            val question = getItem(position) as PhoneNumberQuestion
            holder.bindQuestionCounter()
            holder.binding.setData(question)
            if (question.maxLength.p()) {
                holder.binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(question.maxLength))
            }
            viewModel.questionErrors.value?.let {
                // Unlike the other rows, the phone row takes its error from question.isInvalid.
                // The error list only has to be non-null for this check to run.
                if (question.isInvalid) {
                    holder.binding.textInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                } else {
                    holder.binding.textInputLayout.error = null
                }
            }
        } else if (holder is EmailViewHolder) {
            val question = getItem(position) as EmailQuestion
            holder.bindQuestionCounter()
            holder.binding.setOption(question)
            if (question.maxLines.p()) {
                holder.binding.optionInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(question.maxLines))
            }
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                if (it.contains(error)) {
                    holder.binding.optionLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                } else {
                    holder.binding.optionLayout.error = null
                }
            }
        } else if (holder is DateTimeViewHolder) {
            val question = getItem(position) as DateTimeQuestion
            holder.bindQuestionCounter()
            holder.binding.setModel(question)
            // A new MaterialDatePicker and MaterialTimePicker are built on every bind and wired to
            // this holder. The timeInput field's click listener receives the date picker, and the
            // responseInput field's click listener receives the time picker.
            val dateInputFragment = MaterialDatePicker.Builder.datePicker()
                .setTitleText(holder.binding.root.context.getString(R.string.date_picker_title))
                .build()
            dateInputFragment.addOnPositiveButtonClickListener(EndDateListener(holder))
            holder.binding.timeInput.setOnClickListener(ShowDialogClickListener(dateInputFragment, holder, 1))
            val timePicker = MaterialTimePicker.Builder()
                .setTitleText(holder.binding.root.context.getString(R.string.time_picker_title))
                .build()
            timePicker.addOnPositiveButtonClickListener(PickerPositiveListener(timePicker, holder, 1))
            holder.binding.responseInput.setOnClickListener(AttachmentClickListener(timePicker, holder, 0))
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                // When the question is flagged, only the fields that are still empty get the
                // required message, so a row filled in halfway marks just the missing part. When
                // it is not flagged, both errors are cleared.
                if (it.contains(error)) {
                    if (holder.binding.timeInput.text.isNullOrEmpty()) {
                        holder.binding.timeLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                    }
                    if (holder.binding.responseInput.text.isNullOrEmpty()) {
                        holder.binding.responseLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                    }
                } else {
                    holder.binding.timeLayout.error = null
                    holder.binding.responseLayout.error = null
                }
            }
        } else if (holder is TimeViewHolder) {
            // Time-only row: one MaterialTimePicker is built per bind, registered for its confirm
            // button and handed to the input's click listener. The required message is shown only
            // while the input is empty.
            val question = getItem(position) as DateTimeQuestion
            holder.bindQuestionCounter()
            holder.binding.setItem(question)
            val timePicker = MaterialTimePicker.Builder()
                .setTitleText(holder.binding.root.context.getString(R.string.time_picker_title))
                .build()
            timePicker.addOnPositiveButtonClickListener(DetailsClickListener(timePicker, holder, 1))
            holder.binding.inputEditText.setOnClickListener(ActionClickListener(timePicker, holder, 0))
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                if (it.contains(error)) {
                    if (holder.binding.inputEditText.text.isNullOrEmpty()) {
                        holder.binding.inputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                    }
                } else {
                    holder.binding.inputLayout.error = null
                }
            }
        } else if (holder is DateViewHolder) {
            // Date-only row: one MaterialDatePicker is built per bind, with the same confirm and
            // click wiring as the time-only row, applied to dateInput.
            val question = getItem(position) as DateTimeQuestion
            holder.bindQuestionCounter()
            holder.binding.setModel(question)
            val dateInputFragment = MaterialDatePicker.Builder.datePicker()
                .setTitleText(holder.binding.root.context.getString(R.string.date_picker_title))
                .build()
            dateInputFragment.addOnPositiveButtonClickListener(StartDateListener(holder))
            holder.binding.dateInput.setOnClickListener(DetailsClickListener(dateInputFragment, holder, 0))
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                if (it.contains(error)) {
                    if (holder.binding.dateInput.text.isNullOrEmpty()) {
                        holder.binding.dateInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                    }
                } else {
                    holder.binding.dateInputLayout.error = null
                }
            }
        } else if (holder is SingleSelectionViewHolder) {
            val question = getItem(position) as SingleSelectionQuestion
            holder.bindQuestionCounter()
            holder.binding.setData(question)
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                // In this row a flagged question is shown by making titleView visible, not by
                // setting error text on an input layout.
                if (it.contains(error)) {
                    holder.binding.titleView.visibility = View.VISIBLE
                } else {
                    holder.binding.titleView.visibility = View.GONE
                }
            }
            val group = holder.binding.radioGroup
            question.getFirstSelectedId()?.let {
                group.check(it.toInt())
            } ?: run {
                group.clearCheck()
            }
            // The radio rows are rebuilt from question.options on every bind, so a recycled group
            // never keeps buttons from an earlier question. generateViewId gives each new button
            // an id unique within the group, and the checked state comes from each option's
            // selected flag.
            holder.binding.radioGroup.removeAllViews()
                for (option in question.options) {
                    val optionItemBinding = DataBindingUtil.inflate<SingleSelectionItemBinding>(LayoutInflater.from(holder.binding.radioGroup.context), R.layout.single_selection_item, holder.binding.radioGroup, false)
                    optionItemBinding.root.id = View.generateViewId()
                    optionItemBinding.setModel(option)
                    optionItemBinding.radioButton.text = option.title
                    optionItemBinding.radioButton.isChecked = option.selected
                    // Each button gets its own listener that carries the holder, the question and
                    // that one option.
                    optionItemBinding.radioButton.setOnClickListener(
                        RadioButtonClickListener(holder, question, option)
                    )
                    holder.binding.radioGroup.addView(optionItemBinding.root)
                }
        } else if (holder is SingleOptionViewHolder) {
            val question = getItem(position) as SingleOptionQuestion
            holder.bindQuestionCounter()
            holder.binding.setData(question)
            // The field and its end icon each get a new SingleOptionClickListener for the same
            // holder and question, so both react the same way.
            holder.binding.autoCompleteView.setOnClickListener(
                SingleOptionClickListener(holder, question)
            )
            holder.binding.textInputLayout.setEndIconOnClickListener(
                SingleOptionClickListener(holder, question)
            )
            // The field shows the title of the first selected option. When no option is selected,
            // setText receives null and the field shows empty text.
            holder.binding.autoCompleteView.setText(
                question.options.firstOrNull { it.selected } ?.title
            )
            // The option list is rebuilt the same way as in the single-selection row, but uses the
            // single_option_list_item layout and FormClickListener for each button.
            holder.binding.radioGroup.removeAllViews()
                for (option in question.options) {
                    val optionItemBinding = DataBindingUtil.inflate<SingleOptionListItemBinding>(LayoutInflater.from(holder.binding.radioGroup.context), R.layout.single_option_list_item, holder.binding.radioGroup, false)
                    optionItemBinding.root.id = View.generateViewId()
                    optionItemBinding.setModel(option)
                    optionItemBinding.radioButton.text = option.title
                    optionItemBinding.radioButton.isChecked = option.selected
                    optionItemBinding.radioButton.setOnClickListener(
                        FormClickListener(question, option, holder, 1)
                    )
                    holder.binding.radioGroup.addView(optionItemBinding.root)
                }
            // Visibility follows question.expanded, so a recycled row shows the expanded state of
            // the question it now holds. Later, toggleExpanded changes only this visibility
            // through the payload path.
            holder.binding.radioGroup.isVisible = question.expanded
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                if (it.contains(error)) {
                    holder.binding.textInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                } else {
                    holder.binding.textInputLayout.error = null
                }
            }
        } else if (holder is MultipleSelectionViewHolder) {
            val question = getItem(position) as MultipleSelectionQuestion
            holder.bindQuestionCounter()
            holder.binding.setData(question)
            // A new MultiSelectAdapter is created and attached on every bind, built from the
            // question, the view model and a toggle callback bound to this holder. It is then
            // given the question's options.
            val optionsAdapter = MultiSelectAdapter(
                3,
                question,
                viewModel,
                AnswerToggleLambda(holder)
            )
            optionsAdapter.submitList(question.options)
            holder.binding.recyclerView.run {
                adapter = optionsAdapter
            }
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                if (it.contains(error)) {
                    holder.binding.titleView.visibility = View.VISIBLE
                } else {
                    holder.binding.titleView.visibility = View.GONE
                }
            }
        } else if (holder is MultipleOptionViewHolder) {
            val question = getItem(position) as MultipleOptionQuestion
            holder.bindQuestionCounter()
            holder.binding.setData(question)
            // A click on the field and a click on its end icon go to two different handler
            // classes, each built from this holder.
            holder.binding.autoCompleteView.setOnClickListener(
                ScreenClickListener(holder, 3)
            )
            holder.binding.textInputLayout.setEndIconOnClickListener(
                ClickHandler(holder, 2)
            )
            // This row also gets a new options adapter on each bind, with a different leading
            // argument and a toggle callback of its own.
            val optionsAdapter = MultiSelectAdapter(
                1,
                question,
                viewModel,
                MultiSelectToggleLambda(holder)
            )
            optionsAdapter.submitList(question.options)
            holder.binding.recyclerView.run {
                adapter = optionsAdapter
            }
            viewModel.questionErrors.value?.let {
                val error = QuestionError(question, holder.bindingAdapterPosition)
                if (it.contains(error)) {
                    holder.binding.textInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                } else {
                    holder.binding.textInputLayout.error = null
                }
            }
        } else if (holder is ScaleViewHolder) {
            val question = getItem(position) as ScaleQuestion
            holder.bindQuestionCounter()
            holder.binding.setData(question)
            // Listeners from the previous bind are removed before the new ones are added. Without
            // this, a recycled slider would keep calling listeners that were built with an earlier
            // question. The holder fields keep the current pair so that the next bind can remove
            // them.
            holder.layoutChangeListener?.let { holder.binding.slider.removeOnLayoutChangeListener(it) }
            holder.changeListener?.let { holder.binding.slider.removeOnChangeListener(it) }
            val layoutListener = ScaleLayoutChangeListener(holder, question)
            val changeListener = ScaleChangeListener(holder, question)
            holder.layoutChangeListener = layoutListener
            holder.changeListener = changeListener
            holder.binding.slider.addOnLayoutChangeListener(layoutListener)
            holder.binding.slider.addOnChangeListener(changeListener)
        }
    }

    override fun onBindViewHolder(
        holder: LifecycleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise, for a single-option row, only the
        // last payload counts when it is a Boolean: toggleExpanded sends the new expanded flag,
        // and when RecyclerView merges several updates before binding, the last one is the newest.
        // Any other payload changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads.last() is Boolean && holder is SingleOptionViewHolder) {
            holder.binding.radioGroup.isVisible = payloads.last() as Boolean
        }
    }

    /**
     * The footer row has no question and no counter, so it extends LifecycleViewHolder directly
     * rather than BaseViewHolder.
     */
    inner class EmptyViewHolder(binding: FormEmptyItemBinding) : LifecycleViewHolder(binding)

    /**
     * Lint's ClickableViewAccessibility check is suppressed because a touch listener is set on the
     * input.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class TextQuestionViewHolder(binding: FormQuestionTextItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionTextItemBinding

        init {
            this.binding = binding
            // The watcher is added once per holder, so at each change it looks up the question by
            // the current bindingAdapterPosition instead of keeping the question from one bind.
            binding.inputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Typing first clears the current error when the s() check on it passes. The
                    // length rule below may then set its own message.
                    if (binding.inputLayout.error.s()) {
                        binding.inputLayout.error = null
                    }
                    val question = this@FormQuestionAdapter.getItem(bindingAdapterPosition) as TextQuestion
                    if (question.maxLength.p()) {
                        // hasError is derived from the limit minus question.answer's length, not
                        // from the edited text s. When hasError is false, error display is
                        // disabled and the error text becomes an empty string.
                        val hasError = (question.maxLength - question.answer.length.z()).n()
                        binding.inputLayout.isErrorEnabled = hasError
                        binding.inputLayout.error = binding.root.context.getString(R.string.char_limit_reached)
                            .takeIf { hasError } ?: ""
                    }
                }
            })
            // ScrollingMovementMethod lets long text scroll inside the field itself.
            binding.inputEditText.setOnTouchListener(TextTouchListener.INSTANCE)
            binding.inputEditText.movementMethod = ScrollingMovementMethod()
            // IME Done, or a Back key release that arrives as an editor action, clears focus and
            // consumes the event. Every other action returns false, so the default handling runs.
            binding.inputEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, id: Int, event: KeyEvent?): Boolean {
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        binding.inputEditText.clearFocus()
                        return true
                    } else if (event != null) {
                        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                            if (event.action == KeyEvent.ACTION_UP) {
                                binding.inputEditText.clearFocus()
                                return true
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Uses the same watcher, touch and editor-action setup as the text row, applied to editText
     * and textInputLayout and reading a PhoneNumberQuestion.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class PhoneViewHolder(binding: FormQuestionPhoneItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionPhoneItemBinding

        init {
            this.binding = binding
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (binding.textInputLayout.error.s()) {
                        binding.textInputLayout.error = null
                    }
                    val question = this@FormQuestionAdapter.getItem(bindingAdapterPosition) as PhoneNumberQuestion
                    if (question.maxLength.p()) {
                        val hasError = (question.maxLength - question.answer.length.z()).n()
                        binding.textInputLayout.isErrorEnabled = hasError
                        binding.textInputLayout.error = binding.root.context.getString(R.string.char_limit_reached)
                            .takeIf { hasError } ?: ""
                    }
                }
            })
            binding.editText.setOnTouchListener(TextTouchListener.INSTANCE)
            binding.editText.movementMethod = ScrollingMovementMethod()
            binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, id: Int, event: KeyEvent?): Boolean {
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        binding.editText.clearFocus()
                        return true
                    } else if (event != null) {
                        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                            if (event.action == KeyEvent.ACTION_UP) {
                                binding.editText.clearFocus()
                                return true
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Uses the same setup as the text row, applied to optionInput and optionLayout. The answer
     * length is compared against question.maxLines.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class EmailViewHolder(binding: FormQuestionEmailItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionEmailItemBinding

        init {
            this.binding = binding
            binding.optionInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (binding.optionLayout.error.s()) {
                        binding.optionLayout.error = null
                    }
                    val question = this@FormQuestionAdapter.getItem(bindingAdapterPosition) as EmailQuestion
                    if (question.maxLines.p()) {
                        val hasError = (question.maxLines - question.answer.length.z()).n()
                        binding.optionLayout.isErrorEnabled = hasError
                        binding.optionLayout.error = binding.root.context.getString(R.string.char_limit_reached)
                            .takeIf { hasError } ?: ""
                    }
                }
            })
            binding.optionInput.setOnTouchListener(TextTouchListener.INSTANCE)
            binding.optionInput.movementMethod = ScrollingMovementMethod()
            binding.optionInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, id: Int, event: KeyEvent?): Boolean {
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        binding.optionInput.clearFocus()
                        return true
                    } else if (event != null) {
                        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                            if (event.action == KeyEvent.ACTION_UP) {
                                binding.optionInput.clearFocus()
                                return true
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Combined date-and-time row. All of its picker and error wiring happens in onBindViewHolder.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class DateTimeViewHolder(binding: FormQuestionDateTimeItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionDateTimeItemBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Date-only row. Its picker and error wiring happens in onBindViewHolder.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class DateViewHolder(binding: FormQuestionDateItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionDateItemBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Time-only row. Its picker and error wiring happens in onBindViewHolder.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class TimeViewHolder(binding: FormQuestionTimeItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionTimeItemBinding

        init {
            this.binding = binding
        }
    }

    inner class SingleOptionViewHolder(binding: FormQuestionSingleOptionItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionSingleOptionItemBinding

        init {
            this.binding = binding
        }

        /**
         * Flips the question's expanded flag and notifies with that Boolean as the payload, which
         * the payload overload applies by changing only radioGroup's visibility. The flag lives on
         * the question object, so it survives recycling and full rebinds.
         */
        fun toggleExpanded(question: SingleOptionQuestion) {
            question.expanded = !question.expanded
            notifyItemChanged(bindingAdapterPosition, question.expanded)
        }
    }

    inner class MultipleOptionViewHolder(binding: FormQuestionMultipleOptionItemBinding) : BaseViewHolder(binding) {

        @JvmField
        val binding: FormQuestionMultipleOptionItemBinding
        val selectedOptions = mutableListOf<AnswerOption>()

        init {
            this.binding = binding
        }
    }

    inner class SingleSelectionViewHolder(binding: FormQuestionSingleSelectItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionSingleSelectItemBinding

        init {
            this.binding = binding
        }
    }

    inner class MultipleSelectionViewHolder(binding: FormQuestionMultipleSelectItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionMultipleSelectItemBinding

        init {
            this.binding = binding
        }
    }

    inner class ScaleViewHolder(binding: FormQuestionScaleOptionItemBinding) : BaseViewHolder(binding) {

        val binding: FormQuestionScaleOptionItemBinding
        /**
         * These are the listeners currently attached to the slider, kept so that the next bind can
         * detach them before adding its own.
         */
        var layoutChangeListener: ScaleLayoutChangeListener? = null
        var changeListener: ScaleChangeListener? = null

        init {
            this.binding = binding
        }

        /**
         * Writes the value, truncated to Int, as the rating on the bound question, so 3.7 becomes
         * 3. It then places the tooltip over the thumb: the value's fraction of the slider range
         * is mirrored in RTL, scaled by trackWidth and shifted by trackSidePadding minus half the
         * tooltip width. Example: with range 0..10, value 2, trackWidth 200, padding 24 and a
         * tooltip 40 wide, LTR gives x = 24 + 40 - 20 = 44, and RTL uses 0.8, giving x = 24 + 160
         * - 20 = 164.
         */
        fun updateValueLabel(value: Float) {
            binding.data?.rating = value.toInt()
            binding.toolTipView.text = value.toInt().toString()
            val trackSidePadding = binding.slider.trackSidePadding
            val percentage = (value - binding.slider.valueFrom) / (binding.slider.valueTo - binding.slider.valueFrom)
            val isRTL = ViewCompat.getLayoutDirection(binding.root) == ViewCompat.LAYOUT_DIRECTION_RTL
            val pct = if (isRTL) 1 - percentage else percentage
            val offset = trackSidePadding + (pct * binding.slider.trackWidth).toInt() - binding.toolTipView.width / 2
            binding.toolTipView.x = offset.toFloat()
            // Each end label is hidden only when the value sits exactly on that end. For example,
            // at 10 on a 0..10 slider the valueTo label is hidden and the valueFrom label stays
            // visible.
            binding.valueFromView.isVisible = value != binding.slider.valueFrom
            binding.valueToView.isVisible = value != binding.slider.valueTo
        }
    }

    /**
     * Base class for every question row. The counter view is found in the inflated layout, so each
     * layout used by a subclass needs a view with the id questionsCounter. The non-null property
     * type makes a missing view fail when the holder is built.
     */
    abstract inner class BaseViewHolder(binding: ViewDataBinding) : LifecycleViewHolder(binding) {

        val questionsCounter: AppCompatTextView

        init {
            binding.root.findViewById<View>(R.id.content)
            questionsCounter = binding.root.findViewById(R.id.questionsCounter)
        }

        /**
         * Formats the counter as this row's 1-based position over itemCount - 1, which leaves out
         * the footer. For example, 5 questions give itemCount 6, so the third row shows 3 and 5.
         * Positions are read at call time, which is why every bind calls this.
         */
        fun bindQuestionCounter() {
            questionsCounter.text = itemView.resources.getString(R.string.question_counter)
                .format(bindingAdapterPosition + 1, itemCount - 1)
        }
    }

    companion object {

        /**
         * View type ids. Each must be distinct because getItemViewType and onCreateViewHolder pair
         * them one to one. VIEW_TYPE_EMPTY marks the footer.
         */
        private const val VIEW_TYPE_TEXT = 0
        private const val VIEW_TYPE_SINGLE_OPTION = 1
        private const val VIEW_TYPE_MULTIPLE_OPTION = 2
        private const val VIEW_TYPE_SINGLE_SELECTION = 3
        private const val VIEW_TYPE_MULTIPLE_SELECTION = 4
        private const val VIEW_TYPE_SCALE = 5
        private const val VIEW_TYPE_EMPTY = 6
        private const val VIEW_TYPE_PHONE = 7
        private const val VIEW_TYPE_EMAIL = 8
        private const val VIEW_TYPE_DATE_TIME = 9
        private const val VIEW_TYPE_DATE = 10
        private const val VIEW_TYPE_TIME = 11

        /**
         * Two rows are the same item when their ids match, and unchanged when the question objects
         * are equal by ==. So the equals defined on the question types decides whether ListAdapter
         * rebinds a row after submitList.
         */
        val diffCallback = object : DiffUtil.ItemCallback<QuestionUI>() {

            override fun areItemsTheSame(oldItem: QuestionUI, newItem: QuestionUI): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: QuestionUI, newItem: QuestionUI): Boolean {
                return oldItem == newItem
            }
        }
    }
}
