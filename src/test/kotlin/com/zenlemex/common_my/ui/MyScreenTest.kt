/*
 * Tests the 我的 screens, each started directly as the graph's start route. Mine lists the stored
 * user and opens info. Info shows the profile, lets the name be edited and logs out to login.
 * user_log filters its entries by the typed path.
 */
package com.zenlemex.common_my.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.testing.AppTestRunner
import com.zenlemex.testing.clickText
import com.zenlemex.testing.hostGraph
import com.zenlemex.testing.loginAs
import com.zenlemex.testing.nodes
import com.zenlemex.testing.settle
import com.zenlemex.testing.texts
import com.zenlemex.testing.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MyScreenTest {

    @Test
    fun mineShowsStoredUserAndOpensInfo() {
        loginAs("zhangsan", "yhry123")
        // hostGraph takes a start route, so the test needs no navigation from home.
        val (activity, nav) = hostGraph("mine_screen")
        assertTrue(activity.texts().containsAll(listOf("zhangsan", "张三", "13800000002", "用户日志", "版本更新")))
        activity.clickText("我的信息")
        settle()
        assertEquals("info", nav.currentDestination?.route)
        assertTrue("个人资料" in activity.texts())
    }

    @Test
    fun infoShowsUserEditsNameAndLogsOut() {
        loginAs("zhangsan", "yhry123")
        val (activity, nav) = hostGraph("info")
        assertTrue(activity.texts().containsAll(listOf("张三", "zhangsan", "男", "用户", "城市排水公司", "养护部", "13800000002", "江岸区解放大道200号")))
        // The name row's edit icon: the clickable in the row that is not its text field.
        val label = activity.nodes().first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "姓名:　　" } }
        val row = generateSequence(label.parent) { it.parent }.first { SemanticsActions.OnClick in it.config }
        // Picks the first clickable, non-editable node that has the row among its ancestors;
        // ancestors are compared by semantics id.
        val icon = activity.nodes().first { n ->
            SemanticsActions.OnClick in n.config && SemanticsProperties.EditableText !in n.config &&
                generateSequence(n.parent) { it.parent }.any { it.id == row.id }
        }
        // Invokes the node's OnClick action directly instead of simulating a touch.
        icon.config[SemanticsActions.OnClick].action!!()
        settle()
        // After the icon is clicked, field 0 is the name editor.
        activity.type(0, "张三丰")
        assertTrue(activity.texts().containsAll(listOf("张三丰", "保存")))

        activity.clickText("退出登录")
        settle()
        activity.clickText("Confirm")
        settle()
        assertEquals("", AppUserUtils.token)
        assertEquals("login", nav.currentDestination?.route)
    }

    @Test
    fun userLogFiltersByPath() {
        val (activity, _) = hostGraph("user_log")
        assertTrue("get/user/detail" in activity.texts())
        // Typing part of the path keeps the entry, so the filter matches substrings.
        activity.type(0, "user/detail")
        assertTrue("get/user/detail" in activity.texts())
        activity.type(0, "login")
        assertFalse("get/user/detail" in activity.texts())
        // The column header stays even when no entry matches.
        assertTrue("请求路径" in activity.texts())
    }
}
