/*
 * Names a keyboard command; ShowKeyboard is its only value.
 */
package app.ui

enum class KeyboardCommand { ShowKeyboard }
