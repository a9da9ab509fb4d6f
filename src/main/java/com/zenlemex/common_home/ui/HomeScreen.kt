/*
 * Builds the home page in Jetpack Compose, with content that depends on the signed-in user's role.
 * HomeScreen turns the user's first role code into a tab index and picks a pair of tab lists from
 * it. It then passes the index and lists down to the section composables, stacked in a column over
 * a gradient header. The index is held by remember, the chosen date range lives in HomeViewModel's
 * startTime and endTime, and each clickable keeps its own last-click timestamp so repeated taps
 * are dropped. Navigation goes through the optional NavHostController, and the to-do row navigates
 * only when that controller is non-null.
 */
package com.zenlemex.common_home.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zenlemex.common.compose.MyCard
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_666
import com.zenlemex.common.theme.color_999
import com.zenlemex.common.theme.red1
import com.zenlemex.common.theme.screenBg
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.theme.white
import com.zenlemex.common.theme.white3
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common.utils.encode
import com.zenlemex.common_home.composeui.HomeTabItem
import com.zenlemex.common_home.composeui.HomeTabTextItem
import com.zenlemex.common_home.model.ClearOutTab
import com.zenlemex.common_home.model.ClearOutTextTab
import com.zenlemex.common_home.model.CuringTab
import com.zenlemex.common_home.model.CuringTextTab
import com.zenlemex.common_home.model.InspectionTab
import com.zenlemex.common_home.model.InspectionTextTab
import com.zenlemex.common_home.model.RepairTab
import com.zenlemex.common_home.model.RepairTextTab
import java.util.Calendar

/**
 * Root of the home page; the default viewModel() ties the HomeViewModel to the current
 * ViewModelStoreOwner, so the date range survives recomposition.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = viewModel(),
    navCtrl: NavHostController? = null
) {
    // Read straight from AppUserUtils rather than from observed state, so changes to the user do
    // not by themselves trigger recomposition here.
    val userBean = AppUserUtils.userBean
    // The index 0..3 is computed only on the first composition because of remember. A null user,
    // empty roles or an unmatched first code all fall to 0; for example a first role code "qtry"
    // yields 2. This file only reads selectPos, never writes it.
    val selectPos = remember {
        mutableStateOf(
            when (userBean?.roles?.firstOrNull()?.code) {
                "yhry" -> 1
                "qtry" -> 2
                "wxry" -> 3
                else -> 0
            }
        )
    }
    // Declared as vals without initialisers; the exhaustive when below assigns both exactly once
    // on every path, which the compiler checks.
    val selectList: List<Pair<Int, String>>
    val selectTextList: List<Pair<String, String>>
    // Each branch has its own remember call sites, so the enum values are mapped to lists once per
    // branch rather than on every recomposition; index 0 and any value above 3 share the else
    // branch.
    when (selectPos.value) {
        1 -> {
            selectList = remember { CuringTab.values().map { it.value } }
            selectTextList = remember { CuringTextTab.values().map { it.value } }
        }
        2 -> {
            selectList = remember { ClearOutTab.values().map { it.value } }
            selectTextList = remember { ClearOutTextTab.values().map { it.value } }
        }
        3 -> {
            selectList = remember { RepairTab.values().map { it.value } }
            selectTextList = remember { RepairTextTab.values().map { it.value } }
        }
        else -> {
            selectList = remember { InspectionTab.values().map { it.value } }
            selectTextList = remember { InspectionTextTab.values().map { it.value } }
        }
    }

    Box(
        modifier = Modifier
            .background(screenBg)
            .fillMaxSize()
    ) {
        // Empty box that only paints the 120 dp header gradient behind the column, which is drawn
        // on top of it because it comes later in the Box.
        Box(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(listOf(themeColor, themeColor, screenBg)),
                    RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sections are composed in this order and share the same selectPos value, so the
            // header tabs, the to-do target, the task label and the bottom tabs always describe
            // the same role.
            HomeTop(selectPos.value, selectList, navCtrl)
            HomeDaiBanText(selectPos.value, navCtrl)
            HomeProblem(selectPos.value)
            HomeTime(viewModel)
            HomeBottomTab(selectTextList, navCtrl)
        }
    }
}

/**
 * Renders the page title and a card with one equal-width slot per tab item; each item gets a click
 * listener built from navCtrl.
 */
@Composable
fun HomeTop(
    selectTab: Int = 0,
    tabName: List<Pair<Int, String>>? = null,
    navCtrl: NavHostController? = null
) {

    Spacer(Modifier.height(16.dp))
    Text(text = "首页", color = white, fontSize = 20.sp)

    Spacer(Modifier.height(22.dp))

    MyCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One weight modifier instance is reused for every child; each use still takes an
            // equal share of the row's width.
            val mod = Modifier.weight(1f)
            tabName?.let {
                for (item in tabName) {
                    HomeTabItem(mod, item.first, item.second, HomeTopItemClickListener(navCtrl))
                }
            }

            // For indices 1..3 two extra weighted spacers are added, so the tabs take narrower
            // slots. With three items, for example, the row splits into five equal slots, and the
            // last two stay empty.
            if (selectTab != 0 && selectTab <= 3) {
                Spacer(mod)
                Spacer(mod)
            }
        }
    }
    Spacer(Modifier.height(18.dp))

}

/**
 * Row that opens the to-do web page for the current tab index through the navigation route.
 */
@Composable
fun HomeDaiBanText(selectTab: Int = 0, navCtrl: NavHostController? = null) {
    // Remembered per composition of this row, so the throttle survives recomposition but not
    // leaving the screen.
    val mLastClickTime = remember { mutableStateOf(0L) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = true) {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore clicks within 800 ms of the previous one
                if (currentTimeMillis - 800 < mLastClickTime.value) {
                    return@clickable
                }
                // Each index maps to its own path suffix; note that indices 2 and 3 map to
                // suffixes 4 and 3, not in index order. Any other index produces an empty url.
                val url = when (selectTab) {
                    0 -> "http://203.0.113.10:8053/webApp/#/wddbIndex/1"
                    1 -> "http://203.0.113.10:8053/webApp/#/wddbIndex/2"
                    2 -> "http://203.0.113.10:8053/webApp/#/wddbIndex/4"
                    3 -> "http://203.0.113.10:8053/webApp/#/wddbIndex/3"
                    else -> ""
                }
                // The url is passed through encode() before being placed in the route. name and
                // isShowTop follow it, separated by commas, in the form this route is declared
                // with elsewhere.
                navCtrl?.navigate(
                    "web_page?url=${url.encode()}" +
                            ",name=我的待办" +
                            ",isShowTop=true"
                )
                // The timestamp is recorded only after a click is accepted, and it is recorded
                // even when navCtrl is null and nothing was navigated.
                mLastClickTime.value = currentTimeMillis
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "我的待办", color = color_333, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text = "查看全部", color = color_666, fontSize = 12.sp)
    }
    Spacer(Modifier.height(15.dp))

}


/**
 * Card with a count and a label that follows the same 0..3 index; any other index shows the label
 * used for 0.
 */
@Composable
fun HomeProblem(selectTab: Int = 0) {
    MyCard {
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("3", color = red1, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(10.dp))
            Text(
                text = when (selectTab) {
                    0 -> "问题处理"
                    1 -> "养护任务"
                    2 -> "清掏任务"
                    3 -> "维修任务"
                    else -> "问题处理"
                },
                color = color_333,
                fontSize = 13.sp
            )
        }
    }
    Spacer(Modifier.height(15.dp))

}

/**
 * Two tappable date fields form a start–end range; each writes its own HomeViewModel state, which
 * the field's Text then reads back.
 */
@Composable
fun HomeTime(homeViewModel: HomeViewModel) {
    // Captured outside the click lambdas because LocalContext can only be read during composition,
    // while DatePickerDialog needs it at click time.
    val context = LocalContext.current
    MyCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Separate timestamp for the start field, so taps on the end field are throttled
            // independently.
            val mLastClickTime = remember { mutableStateOf(0L) }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(
                        enabled = true,
                        onClick = {
                            val currentTimeMillis = System.currentTimeMillis()
                            // ignore clicks within 800 ms of the previous one
                            if (currentTimeMillis - 800 >= mLastClickTime.value) {
                                // The picker always opens on today's date, not on the date
                                // currently shown in the field.
                                val calendar = Calendar.getInstance()
                                DatePickerDialog(
                                    context,
                                    { _, year, month, dayOfMonth ->
                                        homeViewModel.startTime.value =
                                            String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
                                    },
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH)
                                ).show()
                                // Written only when a dialog was actually shown, so rapid second
                                // taps cannot open a second picker.
                                mLastClickTime.value = currentTimeMillis
                            }
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading startTime.value here subscribes this Text to it, so the picker's
                // callback updates the label.
                Text(
                    text = homeViewModel.startTime.value,
                    color = color_333,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(20.dp))
                Icon(
                    imageVector = Icons.Outlined.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = color_999
                )
            }
            Spacer(Modifier.width(10.dp))
            Text(text = "至", color = color_999, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.width(10.dp))
            // Own throttle state for the end field; same 800 ms rule as the start field.
            val mLastClickTime1 = remember { mutableStateOf(0L) }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(
                        enabled = true,
                        onClick = {
                            val currentTimeMillis = System.currentTimeMillis()
                            // ignore clicks within 800 ms of the previous one
                            if (currentTimeMillis - 800 >= mLastClickTime1.value) {
                                // Mirrors the start field exactly, but writes endTime. No check
                                // ties the end date to the start date.
                                val calendar = Calendar.getInstance()
                                DatePickerDialog(
                                    context,
                                    { _, year, month, dayOfMonth ->
                                        homeViewModel.endTime.value =
                                            String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
                                    },
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH)
                                ).show()
                                mLastClickTime1.value = currentTimeMillis
                            }
                        }
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = homeViewModel.endTime.value,
                    color = color_333,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(20.dp))
                Icon(
                    imageVector = Icons.Outlined.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = color_999
                )
            }
        }
    }
    Spacer(Modifier.height(15.dp))

}


/**
 * Card row of text tabs laid out in equal-weight slots, with a thin divider between neighbours; a
 * null or empty list leaves the row empty.
 */
@Composable
fun HomeBottomTab(
    tabTextName: List<Pair<String, String>>? = null,
    navCtrl: NavHostController? = null
) {
    MyCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabTextName?.forEachIndexed { index, item ->
                HomeTabTextItem(
                    Modifier.weight(1f),
                    item.first,
                    item.second
                ) { }
                // Skipping the last index gives n items exactly n − 1 dividers: three items get
                // two, and a single item gets none.
                if (index != tabTextName.size - 1) {
                    Divider(
                        modifier = Modifier.size(1.dp, 44.dp),
                        color = white3
                    )
                }
            }
        }
    }

}
