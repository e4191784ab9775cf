package galbedex.lib.entity

/**
 * A permission the app asks for, with the name and the reason shown to the user.
 */
class PermissionItem(val permission: String, val displayName: String, val description: String)
