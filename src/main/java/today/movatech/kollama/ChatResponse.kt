/*
 * Describes one serialized chat reply carrying a Message, a completion flag and optional Metrics.
 */
package today.movatech.kollama

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing done_reason or metrics key decodes as null through the defaults.
 */
@Serializable
data class ChatResponse(
    val model: String,
    @SerialName("created_at") val createdAt: String,
    val message: Message,
    @SerialName("done_reason") val doneReason: String? = null,
    val done: Boolean,
    val metrics: Metrics? = null
)
