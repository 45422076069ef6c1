/*
 * Copies an HTTP response body into a file descriptor supplied by the caller, on a background
 * coroutine, and reports through DownloadCallback. download runs on Dispatchers.IO in the class's
 * own scope, writes the body in 4096-byte chunks and calls onProgress before each write. Streams
 * and the connection are closed in finally. onError is called on the IO thread, but onSuccess is
 * posted to Dispatchers.Main and runs only if no step set failed.
 */
package app.attachments2

import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class MediaDownloader {

    interface DownloadCallback {
        fun onProgress()
        fun onSuccess(filePath: String)
        fun onError(message: String)
    }

    /**
     * With a SupervisorJob, one failed download does not cancel the others launched in this scope;
     * nothing in this class ever cancels the scope.
     */
    val scope = CoroutineScope(SupervisorJob())

    fun download(url: String, descriptor: ParcelFileDescriptor?, callback: DownloadCallback) {
        scope.launch(Dispatchers.IO) {
            var conn: HttpURLConnection? = null
            var input: InputStream? = null
            var output: FileOutputStream? = null
            var failed = false

            // A null descriptor ends the coroutine before any connection opens, so the finally
            // block below never runs for it.
            if (descriptor == null) {
                callback.onError("FileDescriptor is null")
                return@launch
            }
            try {
                conn = URL(url).openConnection() as HttpURLConnection
                conn.connect()
                input = conn.inputStream
                output = FileOutputStream(descriptor?.fileDescriptor)

                val data = ByteArray(4096)
                var len: Int
                while (input.read(data).also { len = it } != -1) {
                    callback.onProgress()
                    output.write(data, 0, len)
                }
            } catch (e: Exception) {
                failed = true
                callback.onError(e.message ?: "")
                e.printStackTrace()
            } finally {
                // If the copy and the closing both throw, onError is called once for each.
                try {
                    output?.close()
                    input?.close()
                } catch (e: IOException) {
                    failed = true
                    callback.onError(e.message ?: "")
                }
                conn?.disconnect()

                // Here we have finished the download,
                // so go to the main thread
                if (!failed) {
                    scope.launch(Dispatchers.Main) {
                        callback.onSuccess(url)
                    }
                }
            }
        }
    }
}
