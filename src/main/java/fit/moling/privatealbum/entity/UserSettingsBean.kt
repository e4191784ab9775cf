/*
 * Holds one user setting as a mutable flag, false by default.
 */
package fit.moling.privatealbum.entity

class UserSettingsBean {
    /**
     * Whether an imported picture's original is deleted once its encrypted copy is stored.
     */
    var autoDeleteImportedFiles = false
}
