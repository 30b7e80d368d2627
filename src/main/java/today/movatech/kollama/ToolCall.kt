/*
 * Serializable wrapper whose encoded form nests one ToolCallFunction under a function key.
 */
package today.movatech.kollama

import kotlinx.serialization.Serializable

@Serializable
data class ToolCall(
    val function: ToolCallFunction,
)
