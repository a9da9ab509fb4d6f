/*
 * Maps the first character of a name to an index letter, used to group names alphabetically.
 */
package com.zenlemex.common.utils

import java.nio.charset.Charset

/**
 * 取姓名首字母 (汉字按GB2312区位码取拼音首字母)
 */
object FirstLetterUtil {
    private val secPosValues = intArrayOf(
        1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
        3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    )
    private const val letters = "ABCDEFGHJKLMNOPQRSTWXYZ"

    /**
     * A leading ASCII letter gives itself in upper case, a GB2312 hanzi its pinyin initial, anything else "#".
     */
    fun getFirstLetter(name: String?): String {
        val c = name?.firstOrNull() ?: return "#"
        if (c in 'a'..'z' || c in 'A'..'Z') return c.uppercase()
        val bytes = c.toString().toByteArray(Charset.forName("GB2312"))
        if (bytes.size < 2) return "#"
        // Each byte minus 160 gives a row and a column. For example, bytes 0xB0 and 0xA1 give (176
        // - 160) * 100 + 1 = 1601, the first bound, so the letter is A.
        val secPos = ((bytes[0].toInt() and 0xff) - 160) * 100 + ((bytes[1].toInt() and 0xff) - 160)
        for (i in letters.indices) {
            // Only codes from 1601 up to 5589 fall inside a range; any other code gives "#".
            if (secPos >= secPosValues[i] && secPos < secPosValues[i + 1]) return letters[i].toString()
        }
        return "#"
    }
}
