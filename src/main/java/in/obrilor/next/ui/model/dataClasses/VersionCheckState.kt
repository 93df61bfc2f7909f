/*
 * Records whether an update is needed and an update URL; needsUpdate defaults to false.
 */
package `in`.obrilor.next.ui.model.dataClasses

data class VersionCheckState(
    val needsUpdate: Boolean = false,
    val updateUrl: String = ""
)
