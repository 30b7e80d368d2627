package today.movatech.kollama

import kotlin.test.*

class KollamaTest {
    @Test
    fun readsReply() {
        val head = """{"x":1,"model":"m","created_at":"t","message":{"role":"a","content":""},"done":true"""
        val metrics = """{"total_duration":5,"load_duration":1,"prompt_eval_count":2,"prompt_eval_duration":3,"eval_count":4,"eval_duration":6}"""
        val reply = """$head,"done_reason":"stop","metrics":$metrics}""".decodeFromString<ChatResponse>().getOrThrow()
        assertEquals("stop" to Metrics(5, 1, 2, 3, 4, 6), reply.doneReason to reply.metrics)
        val bare = "$head}".decodeFromString<ChatResponse>().getOrThrow()
        assertNull(bare.doneReason ?: bare.metrics)
        assertTrue("""{"model":"m"}""".decodeFromString<ChatResponse>().isFailure)
    }

    @Test
    fun readsAndWritesToolCalls() {
        val text = """{"role":"a","content":"","tool_calls":[{"function":{"name":"f","arguments":{"s":"x","n":1,"d":1.5,"b":true,"l":[{"k":"v"}]}}}]}"""
        val message = text.decodeFromString<Message>().getOrThrow()
        assertEquals(mapOf("s" to "x", "n" to 1L, "d" to 1.5, "b" to true, "l" to listOf(mapOf("k" to "v"))), message.toolCalls!![0].function.arguments)
        assertEquals(text, message.encodeToString())
    }

    @Test
    fun writesTool() = assertEquals(
        """{"type":"function","function":{"name":"f","description":"d","parameters":{"type":"object","properties":{"c":{"type":"string","description":"e"}},"required":["c"]}}}""",
        Tool("function", ToolFunction("f", "d", Parameters("object", mapOf("c" to Property("string", "e")), listOf("c")))).encodeToString()
    )

    @Test
    fun namesModels() = assertEquals(2, setOf(CodeModel("a"), CodeModel("a"), CodeModel("b")).size)
}
