/*
 * A serializable command that carries the id of the entity to delete.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class DeletePrivatelyOwnedEntityCommand(val entityId: String)
