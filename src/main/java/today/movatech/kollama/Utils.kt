package today.movatech.kollama

import kotlinx.serialization.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.json.*
import kotlinx.serialization.modules.*

/**
 * Unrecognized keys are skipped instead of failing the decode.
 */
internal val json = Json {
    ignoreUnknownKeys = true
    serializersModule = SerializersModule { contextual(Any::class, AnySerializer) }
}

/**
 * Plain Kotlin values as JSON and back.
 */
internal object AnySerializer : KSerializer<Any> {
    private val element = JsonElement.serializer()
    override val descriptor = element.descriptor

    override fun serialize(encoder: Encoder, value: Any) = encoder.encodeSerializableValue(element, value.toJson())

    override fun deserialize(decoder: Decoder) = decoder.decodeSerializableValue(element).toAny()

    private fun Any?.toJson(): JsonElement = when (this) {
        is Map<*, *> -> JsonObject(entries.associate { "${it.key}" to it.value.toJson() })
        is List<*> -> JsonArray(map { it.toJson() })
        is Boolean -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        else -> JsonPrimitive("$this")
    }

    private fun JsonElement.toAny(): Any = when (this) {
        is JsonObject -> mapValues { it.value.toAny() }
        is JsonArray -> map { it.toAny() }
        is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: double
    }
}

/**
 * Any decoding exception comes back as a failed Result.
 */
internal inline fun <reified T> String.decodeFromString(): Result<T> = runCatching {
        json.decodeFromString(this)
    }

internal inline fun <reified T : Any> T.encodeToString(): String = json.encodeToString(this)
