/*
 * Memberless marker type for the animations an AnimationEf lists.
 */
package app.ui

interface AnimationHandler
