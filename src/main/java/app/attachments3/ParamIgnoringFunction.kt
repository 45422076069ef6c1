/*
 * A singleton LinkAttachment callback that ignores its argument.
 */
package app.attachments3

object ParamIgnoringFunction : (LinkAttachment) -> Unit {
    override fun invoke(p1: LinkAttachment) {
        // Do nothing
    }
}
