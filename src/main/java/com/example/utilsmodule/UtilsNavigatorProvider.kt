/*
 * Global holder for the UtilsExternal implementation; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.example.utilsmodule

object UtilsNavigatorProvider {
    lateinit var externalNavigator: UtilsExternal
}
