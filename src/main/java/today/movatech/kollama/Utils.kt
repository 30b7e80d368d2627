package today.movatech.kollama

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Unrecognized keys are skipped instead of failing the decode.
 */
internal val json = Json { ignoreUnknownKeys = true }

/**
 * Any decoding exception comes back as a failed Result.
 */
internal inline fun <reified T> String.decodeFromString(): Result<T> = runCatching {
        json.decodeFromString(this)
    }

internal inline fun <reified T : Any> T.encodeToString(): String = json.encodeToString(this)
