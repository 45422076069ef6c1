/*
 * Consumes the result only when it is a success or an error. Nothing is done with the consumed
 * value.
 */
package app.rooms.messagethread

import app.di3.Resource

class RemoveDocumentAttachmentLambda(private val result: Resource<*>) {

    operator fun invoke() {
        if (result is Resource.ResourceSuccess<*>) {
            with(result.consume()) {

            }

        }
        if (result is Resource.ResourceError) {
            with(result.consume()) {
            }

        }
    }
}
