package app.rooms.messagethread

/**
 * Sealed set of singleton actions that onOptionSelected callbacks receive, so a when over them can
 * be exhaustive.
 */
sealed class MessageSheetAction {

    object CopyAction: MessageSheetAction()

    object ReportAction: MessageSheetAction()

    object RetryAction: MessageSheetAction()

    object TranslateAction: MessageSheetAction()

    object DeleteAction: MessageSheetAction()
}
