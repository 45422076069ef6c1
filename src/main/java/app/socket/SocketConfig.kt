/*
 * Pairs a socket endpoint URL with the OkHttp client that opens it.
 */
package app.socket

import okhttp3.OkHttpClient

class SocketConfig(
  val url: String,
  val client: OkHttpClient,
)
