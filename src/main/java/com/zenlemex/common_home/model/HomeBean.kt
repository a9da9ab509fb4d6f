/*
 * Holds a title, a number kept as a String, and a content string.
 */
package com.zenlemex.common_home.model

data class HomeBean(
    val title: String,
    val number: String,
    val content: String
)
