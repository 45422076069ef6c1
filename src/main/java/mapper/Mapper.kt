package mapper

/** Converts the attachment lists of a response into the attachments the screens show. */
abstract class Mapper<From, To> {

    /**
     * Each subclass fixes From and To; only this conversion has to be provided.
     */
    abstract fun toAttachments(from: From): To
}
