/*
 * Pairs a text with a Long in sec; both are mutable constructor properties.
 */
package com.example.netwokmodule.model

class ModelSecond(var text: String ,var sec: Long)
