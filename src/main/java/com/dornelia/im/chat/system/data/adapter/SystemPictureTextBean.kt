/*
 * Holds the parsed JSON of a type-3 picture-and-text system message.
 */
package com.dornelia.im.chat.system.data.adapter

data class SystemPictureTextBean(
    val title: String = "",
    val content: String = "",
    val urls: List<String> = emptyList(),
)
