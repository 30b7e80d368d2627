/*
 * Decodes a chat reply from standard input, then prints it and its re-encoded message, or the
 * error.
 */
package today.movatech.kollama

fun main() {
    System.`in`.reader().readText().decodeFromString<ChatResponse>()
        .onSuccess { println(it); println(it.message.encodeToString()) }
        .onFailure { println(it.message) }
}
