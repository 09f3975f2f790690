/*
 * Wraps an existing Compose shader in a ShaderBrush for painting.
 */
package app.ui

import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

fun ShaderHolderBrush(shader: Shader): ShaderBrush = ShaderBrush(shader)
