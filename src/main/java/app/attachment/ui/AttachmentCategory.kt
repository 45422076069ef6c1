/*
 * Names three categories that attachments are grouped under.
 */
package app.attachment.ui

enum class AttachmentCategory {
    VISUAL,
    LINK,
    DATA
}
