/*
 * Declares a serializable tool function with name, description and parameters.
 */
package today.movatech.kollama

import kotlinx.serialization.Serializable

@Serializable
data class ToolFunction(val name: String, val description: String, val parameters: Parameters)
