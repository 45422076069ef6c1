/*
 * Holds one answer option with a mutable selected flag, and defines value equality over all four
 * properties.
 */
package survey.question

/**
 * A single answer option for a choice question.
 */
class AnswerOption(
    val questionId : Int,
    val id: Int,
    val title: String,
    var selected: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerOption) return false
        if (questionId != other.questionId) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (selected != other.selected) return false
        return true
    }

    /**
     * Folds in the same four fields that equals compares, using multiplier 31, so toggling
     * selected changes both equality and the hash.
     */
    override fun hashCode(): Int {
        var result = questionId
        result = 31 * result + id
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String =
        "AnswerOption(questionId=$questionId, id=$id, title=$title, isSelected=$selected)"
}
