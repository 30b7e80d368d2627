/*
 * Checks that replies and messages decode from JSON, that messages and tools encode back to exact
 * JSON, and that equal CodeModel values collapse in a set.
 */
package today.movatech.kollama

import kotlin.test.*

class KollamaTest {
    @Test
    fun readsReply() {
        // Left unclosed so the metrics field can be appended; the unknown key x must not break
        // decoding.
        val head = """{"x":1,"model":"m","created_at":"t","message":{"role":"a","content":""},"done":true"""
        val metrics = """"metrics":{"total_duration":5,"load_duration":1,"prompt_eval_count":2,"prompt_eval_duration":3,"eval_count":4,"eval_duration":6}"""
        assertEquals(Metrics(5, 1, 2, 3, 4, 6), "$head,$metrics}".decodeFromString<ChatResponse>().getOrThrow().metrics)
        // A reply without metrics still decodes.
        assertTrue("$head}".decodeFromString<ChatResponse>().isSuccess)
        // Missing required fields yield a failed result instead of a thrown exception.
        assertTrue("{}".decodeFromString<ChatResponse>().isFailure)
    }

    @Test
    fun readsAndWritesMessages() {
        val text = """{"role":"a","content":"","images":["AQI="],"tool_calls":[{"function":{"name":"f","arguments":{"n":1,"d":1.5,"b":true,"l":[{"k":"v"}]}}}]}"""
        val message = text.decodeFromString<Message>().getOrThrow()
        // Whole numbers come back as Long, fractions as Double, and nested arrays and objects as
        // lists and maps.
        assertEquals(mapOf("n" to 1L, "d" to 1.5, "b" to true, "l" to listOf(mapOf("k" to "v"))), message.toolCalls!![0].function.arguments)
        // Re-encoding must reproduce the input exactly, key order included.
        assertEquals(text, message.encodeToString())
    }

    @Test
    fun writesTool() = assertEquals(
        """{"type":"t","function":{"name":"f","description":"d","parameters":{"type":"o","properties":{"c":{"type":"s","description":"e"}},"required":["c"]}}}""",
        Tool("t", ToolFunction("f", "d", Parameters("o", mapOf("c" to Property("s", "e")), listOf("c")))).encodeToString()
    )

    @Test
    fun namesModels() = assertEquals(2, setOf(CodeModel("a"), CodeModel("a"), CodeModel("b")).size)
}
