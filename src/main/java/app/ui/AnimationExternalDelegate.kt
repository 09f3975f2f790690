/*
 * Memberless marker interface that only gives implementers a shared type.
 */
package app.ui

interface AnimationExternalDelegate
