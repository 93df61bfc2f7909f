/*
 * Pairs a mission type name with an active flag, defaulting to an empty name and false.
 */
package com.example.netwokmodule.model.input

class TypeMissionModel {
    var name=""
    var active=false
}
