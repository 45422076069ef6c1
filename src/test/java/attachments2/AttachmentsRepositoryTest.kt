/*
 * Checks that AttachmentsRepository refuses to create an attachment when no one is signed in. The
 * upload flow's first result after loading must be a ResourceError with code 401.
 */
package attachments2

import app.attachments.model.CreateAttachmentRequestDTO
import app.di3.Resource
import backend.StandInTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttachmentsRepositoryTest : StandInTest() {

    @Test
    fun withoutASessionCreatingAnAttachmentIsRefused() = runBlocking {
        // Loading results are skipped; the timeout ends the test if the flow never emits anything
        // else.
        val refused = withTimeout(20_000) {
            app.appComponent.attachmentsRepository()
                .uploadAttachment("assignments", CreateAttachmentRequestDTO("notes.pdf", "application/pdf"))
                .first { it !is Resource.ResourceLoading }
        }
        assertEquals(Resource.ResourceError::class, refused::class)
        assertEquals(401, refused.code)
    }
}
