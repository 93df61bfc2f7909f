/*
 * Extension checks that group message kinds: IMAGE and VIDEO count as media, and only VOICE counts
 * as voice.
 */
@file:JvmName("MessageTypeKt")

package com.example.netwokmodule.model

fun MessageType.isMedia():Boolean{
    return this == MessageType.IMAGE || this == MessageType.VIDEO
}
fun MessageType.isVoice():Boolean{
    return this == MessageType.VOICE
}
