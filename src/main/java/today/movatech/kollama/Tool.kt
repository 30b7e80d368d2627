/*
 * Pairs a type string with a ToolFunction as a kotlinx-serializable record.
 */
package today.movatech.kollama

import kotlinx.serialization.Serializable

@Serializable
data class Tool(
    val type: String,
    val function: ToolFunction,
)
