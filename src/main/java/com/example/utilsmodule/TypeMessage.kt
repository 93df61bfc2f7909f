/*
 * Three message kinds; ErrorController picks a background color and icon for each one.
 */
package com.example.utilsmodule

enum class TypeMessage {
    warning,
    success,
    error
}
