/*
 * Picks the choice question with questionId out of each upstream list and emits it.
 */
package app.assessment.submit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import quiz.ui.QuestionUI
import quiz.ui.QuestionUI.QuestionChoiceUI

class QuestionChoiceFlow(
    private val flow: Flow<List<QuestionUI>>,
    private val questionId: String
) : Flow<QuestionChoiceUI> {
    override suspend fun collect(collector: FlowCollector<QuestionChoiceUI>) {
        flow.collect {
            // first throws if no question has this id, and the cast below throws if it is a text
            // question.
            val question = it.first { q -> q.id == questionId }
            collector.emit(question as QuestionChoiceUI)
        }
    }
}
