package app.request

/**
 * The commands a socket sends once the server welcomes it.
 */
fun buildRequest(vararg commands: String): List<String> = commands.toList()
