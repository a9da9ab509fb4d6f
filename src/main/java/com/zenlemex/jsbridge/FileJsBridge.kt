/*
 * Native file calls for the page: choose files or pictures, upload them, and delete one path.
 */
package com.zenlemex.jsbridge

interface FileJsBridge : JsBridge {
    /** 选择文件 **/
    fun selectFiles()

    /** 文件上传 **/
    fun uploadFiles(files: String)

    /** 删除单个文件 **/
    fun deleteFile(filePath: String): String

    /**
     * 选择照片
     */
    fun selectPictures(fileType: String = "0", count: Int = 9)
}
