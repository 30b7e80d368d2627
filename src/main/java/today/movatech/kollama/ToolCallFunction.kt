package today.movatech.kollama

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Argument values go through the contextual serializer for Any that `json` registers.
 */
@Serializable
data class ToolCallFunction(
    val name: String,
    val arguments: Map<String, @Contextual Any>
)
