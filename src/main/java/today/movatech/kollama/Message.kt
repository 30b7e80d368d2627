package today.movatech.kollama

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message in a chat.
 * @property role The role of the message.
 * @property content The content of the message.
 * @property images _(optional)_ a list of images to include in the message
 */
@Serializable
data class Message(
    val role: String,
    val content: String,
    val images: List<@Serializable(Base64Serializer::class) ByteArray>? = null,
    @SerialName("tool_calls") val toolCalls: List<ToolCall>? = null,
)
