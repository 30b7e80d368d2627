/*
 * Holds the shared JSON setup: one Json instance that skips unknown keys and maps Any to
 * AnySerializer. Helpers decode to a Result and encode with that instance. AnySerializer turns
 * maps, lists and primitives into JSON trees and back, and Base64Serializer carries byte arrays as
 * base64 strings.
 */
package today.movatech.kollama

import kotlin.io.encoding.Base64
import kotlinx.serialization.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.json.*
import kotlinx.serialization.modules.*

internal val json = Json {
    ignoreUnknownKeys = true
    // Values of type Any that are looked up contextually use AnySerializer.
    serializersModule = SerializersModule { contextual(Any::class, AnySerializer) }
}

/**
 * Plain Kotlin values as JSON and back.
 */
internal object AnySerializer : KSerializer<Any> {
    override val descriptor = JsonElement.serializer().descriptor

    /**
     * The cast means AnySerializer works only with the Json format; other encoders fail with
     * ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: Any) = (encoder as JsonEncoder).encodeJsonElement(value.toJson())

    override fun deserialize(decoder: Decoder) = (decoder as JsonDecoder).decodeJsonElement().toAny()

    /**
     * Map keys are stringified, so mapOf(1 to true) becomes {"1":true}; any other object,
     * including null, becomes its text as a JSON string.
     */
    private fun Any?.toJson(): JsonElement = when (this) {
        is Map<*, *> -> JsonObject(entries.associate { "${it.key}" to it.value.toJson() })
        is List<*> -> JsonArray(map { it.toJson() })
        is Boolean -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        else -> JsonPrimitive("$this")
    }

    /**
     * Whole numbers come back as Long and others as Double, so 3 gives 3L and 3.5 gives 3.5.
     */
    private fun JsonElement.toAny(): Any = when (this) {
        is JsonObject -> mapValues { it.value.toAny() }
        is JsonArray -> map { it.toAny() }
        is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: double
    }
}

/**
 * Bytes as base64 text.
 */
internal object Base64Serializer : KSerializer<ByteArray> {
    override val descriptor = serializer<String>().descriptor

    override fun serialize(encoder: Encoder, value: ByteArray) = encoder.encodeString(Base64.encode(value))

    override fun deserialize(decoder: Decoder) = Base64.decode(decoder.decodeString())
}

/**
 * Parse errors are captured in the Result rather than thrown.
 */
internal inline fun <reified T> String.decodeFromString(): Result<T> = runCatching {
        json.decodeFromString(this)
    }

internal inline fun <reified T : Any> T.encodeToString(): String = json.encodeToString(this)
