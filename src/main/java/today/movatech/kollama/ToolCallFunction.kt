package today.movatech.kollama

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serialization fails unless the serializers module registers a contextual serializer for Any.
 */
@Serializable
data class ToolCallFunction(
    val name: String,
    // argument values are resolved through the contextual serializer for Any
    val arguments: Map<String, @Contextual Any>
)
