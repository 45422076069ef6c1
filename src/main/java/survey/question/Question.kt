package survey.question

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Contains the data models for all available question types.
 */
sealed class Question(
    val id: Int,
    val title: String,
    val description: String,
    val required: Boolean,
) {

    /**
     * Return true if the question has an answer.
     */
    abstract val isAnswered: Boolean

    /**
     * Return true if the question is required but has no answer (invalid state).
     * **/
    abstract val isInvalid:Boolean

    /**
     * Rating question. Contains the currently selected [rating] of the user.
     */
    class RatingQuestion(
        id: Int,
        title: String,
        description: String,
        required: Boolean,
    ) : Question(id, title, description, required) {
        /**
         * 0 means no rating has been given.
         */
        var rating: Int = 0
        override val isAnswered: Boolean
            get() = rating > 0
        override val isInvalid:Boolean
            get() = required && rating.isZero()
    }

    /**
     * Multiple choice question.
     */
    class MultipleChoiceQuestion(
        id: Int,
        title: String,
        description: String = "",
        val options: List<AnswerOption>,
        required: Boolean = false,
        var otherSelected: Boolean = false,
    ) : Question(id,title,description,required) {

        override val isAnswered: Boolean
            get() = options.any { it.selected }
        override val isInvalid:Boolean
            get() = if (required) options.none { it.selected } else false

        /** True while the options list under the drop-down is shown. */
        var expanded: Boolean = false
    }

    /**
     * Single choice question.
     */
    class SingleChoiceQuestion(
        id: Int,
        title: String,
        description: String,
        val options: List<AnswerOption>,
        required: Boolean,
    ) : Question(id,title,description,required){

        override val isAnswered: Boolean
            get() = options.any { it.selected }
        override val isInvalid:Boolean
            get() = if (required) options.none { it.selected } else false

        /**
         * Returns the id of the first selected option in list order, or null when nothing is
         * selected.
         */
        fun getFirstSelectedId(): Int? = options.firstNotNullOfOrNull { option ->
            option.id.takeIf { option.selected }
        }
    }
    /**
     * Checkbox choice question.
     */
    class CheckboxQuestion(
        id: Int,
        title: String,
        description: String,
        val options: List<AnswerOption>,
        required: Boolean,
    ) : Question(id,title,description,required) {

        override val isAnswered: Boolean
            get() = options.any { it.selected }
        override val isInvalid:Boolean
            get() = required && !isAnswered
    }

    /**
     * Selection question.
     */
    class SelectionQuestion(
        id: Int,
        title: String,
        description: String,
        val options: List<AnswerOption>,
        required: Boolean,
    ): Question(id,title,description,required)
    {

        override val isAnswered: Boolean
            get() = options.any { it.selected }

        /**
         * Each read filters the options again into a new SelectedOptions.
         */
        override val isInvalid: Boolean
            get() = required && getSelectedOptions().options.isEmpty()
        /**
         * Returns the options that are currently selected.
         */
        fun getSelectedOptions():SelectedOptions {
            return  SelectedOptions(options.filter { it.selected })
        }
    }
    /**
     * Text question.
     */
    class TextQuestion(
        id: Int,
        title: String,
        description: String,
        required: Boolean,
        val maxLength: Int,
    ): Question(id,title,description,required)
    {

        var answer: String = ""
        override val isAnswered: Boolean
            get() = answer.isNotBlank()
        /**
         * isAnswered checks for blank but this checks for empty, so an answer of only spaces is
         * neither answered nor invalid.
         */
        override val isInvalid: Boolean
            get() = required && answer.isEmpty()
    }

    /**
     * Paragraph question.
     */
    class ParagraphQuestion(
        id: Int,
        title: String,
        description: String,
        required: Boolean,
        val maxLines: Int,
    ): Question(id,title,description,required)
    {
        var answer: String = ""
        override val isAnswered: Boolean
            get() = answer.isNotBlank()
        /**
         * isAnswered checks for blank but this checks for empty, so an answer of only spaces is
         * neither answered nor invalid.
         */
        override val isInvalid: Boolean
            get() = required && answer.isEmpty()
    }

    /**
     * For numeric questions.
     *
     * @param id The question ID.
     * @param title The question title.
     * @param description The question description that should be shown below the title.
     * @param required True if the question is mandatory, false otherwise.
     * @param maxLength The maximum length of the question.
     */
    class NumericQuestion(
        id: Int,
        title: String,
        description: String,
        required: Boolean,
        val maxLength: Int,
    ): Question(id,title,description,required)
    {

        var answer: String = ""
        override val isAnswered: Boolean
            get() = answer.isNotBlank()
        /**
         * isAnswered checks for blank but this checks for empty, so an answer of only spaces is
         * neither answered nor invalid.
         */
        override val isInvalid: Boolean
            get() = required && answer.isEmpty()
    }

    class DateTimeQuestion(
        id: Int,
        title: String,
        description: String,
        required: Boolean,
        maxLength: Int,
        val format: String,
    ) : Question(id, title, description, required) {
        override val isAnswered: Boolean
            get() {
                // "date" needs only dateValue and "time" needs only timeValue. Any other format,
                // including an unknown one, needs both.
                return when (format) {
                    DATE -> dateValue.isNotBlank()
                    TIME -> timeValue.isNotBlank()
                    else -> dateValue.isNotBlank() && timeValue.isNotBlank()
                }
            }

        override val isInvalid: Boolean
            get() = required && !isAnswered

        var dateValue: String = ""
        var timeValue: String = ""

        companion object {
            const val DATE = "date"
            const val TIME = "time"
        }

        /**
         * The UTC calendar only supplies the current instant. SimpleDateFormat formats in the
         * default time zone, so "Z" gives the device's offset at that instant, daylight saving
         * included, such as "+0530" or "-0800".
         */
        fun getTimezoneOffset(): String {
            val localTimeZone = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
            val format = SimpleDateFormat("Z", Locale.getDefault())
            return  format.format(localTimeZone.time)
        }
    }
}
