/*
 * Pairs an id with a list of file strings for upload.
 */
package com.zenlemex.jsbridge.model

data class UploadFilesBean(
    val id: String,
    val fileList: List<String>
)
