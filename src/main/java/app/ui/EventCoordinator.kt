/*
 * Declares a marker interface without members, so it places no demands on implementers.
 */
package app.ui

interface EventCoordinator
