package today.movatech.kollama

fun main() {
    System.`in`.reader().readText().decodeFromString<ChatResponse>()
        .onSuccess { println(it); println(it.message.encodeToString()) }
        .onFailure { println("Not a chat reply: ${it.message}") }
}
