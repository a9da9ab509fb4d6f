/*
 * Builds a profile screen from the user data held in AppUserUtils: a scrolling column of label and
 * value rows, with a logout button at the bottom that opens a confirmation bottom sheet. Name,
 * phone and address are the only editable rows; each pairs a read-only flag with a remembered text
 * state, and both change only through MyText callbacks. The current name, mobile and address are
 * copied into AppUserUtils on every composition, and the text states are seeded from those fields.
 * The organisation and post rows take the first entry of lists in userBean through the two private
 * helpers.
 */
package com.zenlemex.common_my.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zenlemex.common.compose.BottomSheetDialog
import com.zenlemex.common.compose.MyAppBar
import com.zenlemex.common.theme.grey1
import com.zenlemex.common.theme.red2
import com.zenlemex.common.theme.screenBg
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.theme.white
import com.zenlemex.common.utils.AppUserUtils
import com.zenlemex.common.utils.toLogin
import com.zenlemex.common_my.comopseui.MyText
import kotlinx.coroutines.launch

/**
 * With a null controller, confirming logout only clears the token and hides the sheet, because
 * toLogin is called through a safe call.
 */
@Composable
fun InfoScreen(controller: NavHostController? = null) {
    // All three editable fields start read-only. Each flag changes only through its MyText
    // iconClick callback.
    val userNameReadOnly = remember { mutableStateOf(true) }
    val userPhoneReadOnly = remember { mutableStateOf(true) }
    val userAddressReadOnly = remember { mutableStateOf(true) }
    // Read on every composition; when userBean or its userInfo is null, each row built from it
    // falls back to "-" (or to the else branch of its comparison).
    val userInfo = AppUserUtils.userBean?.userInfo
    // The sheet starts Hidden and is shown only by the logout button; both the cancel and confirm
    // callbacks hide it again.
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // show() and hide() are suspend functions, so the click callbacks launch them in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    // The effect is in composition only while the sheet is not Hidden; when the sheet returns to
    // Hidden the branch leaves composition and onDispose runs. The Unit key keeps it from
    // restarting while the branch stays.
    if (modalBottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(Unit) {
            onDispose {
                println("hidden")
            }
        }
    }

    val scrollState = rememberScrollState()
    // These writes run on every recomposition and overwrite whatever AppUserUtils held, so they
    // must stay above the remember blocks that read them. Null values become "-".
    AppUserUtils.userInfoName = userInfo?.name ?: "-"
    AppUserUtils.userInfoPhone = userInfo?.mobile ?: "-"
    AppUserUtils.userInfoAddress = userInfo?.address ?: "-"
    // remember reads AppUserUtils only on first composition, so later changes to userInfo do not
    // reach these states; after that, only onValueChange updates them.
    val userNameSave = remember {
        mutableStateOf(
            AppUserUtils.userInfoName
        )
    }
    val userPhoneSave = remember {
        mutableStateOf(
            AppUserUtils.userInfoPhone
        )
    }
    val userAddressSave = remember {
        mutableStateOf(
            AppUserUtils.userInfoAddress
        )
    }
    // On confirm, the order is: logout first, then navigation (skipped when controller is null),
    // then hiding the sheet in a launched coroutine.
    ModalBottomSheetLayout(sheetContent = {
        BottomSheetDialog(
            title = "退出登录",
            content = "确定退出登录吗？",
            onCancel = {
                coroutineScope.launch { modalBottomSheetState.hide() }
            },
            onConfirm = {
                AppUserUtils.onLogOut()
                controller?.let { toLogin(it) }
                coroutineScope.launch { modalBottomSheetState.hide() }
            },
        )
    }, sheetState = modalBottomSheetState) {
        // The right-click handler is an empty lambda, so the app bar's right action does nothing
        // on this screen.
        Scaffold(topBar = {
            MyAppBar(
                title = "个人资料",
                navCtrl = controller,
                onRightClick = {})
        }) { innerPadding ->
            Column(
                Modifier.fillMaxSize().padding(innerPadding).verticalScroll(scrollState)
                    .background(screenBg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Gap between the app bar and the avatar box, showing the screenBg colour behind
                // it.
                Spacer(Modifier.height(10.dp))
                //头像
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .background(white),
                    contentAlignment = Alignment.Center
                ) {
                    // A fixed icon tinted with themeColor; no user image is loaded.
                    Icon(
                        Icons.Filled.AccountCircle,
                        contentDescription = "avatar",
                        Modifier
                            .size(60.dp)
                            .clip(CircleShape),
                        tint = themeColor,
                    )
                }
                //00
                MyText(
                    string = "姓名:　　",
                    rightText = userNameSave.value,
                    readOnly = userNameReadOnly.value,
                    isRight = true,
                    isEdit = true,
                    iconClick = { userNameReadOnly.value = it },
                    onValueChange = {
                        userNameSave.value = it
                    }
                )
                //01
                Divider(color = grey1)
                // The login name is shown read-only and has no edit callback.
                MyText(
                    string = "用户名:　",
                    rightText = userInfo?.userName ?: "-",
                    isRight = true, readOnly = true,
                )
                //02
                Divider(color = grey1)
                // Only sex "0" shows 男; any other value, including null, shows 女.
                MyText(
                    string = "性别:　　",
                    rightText = if (userInfo?.sex == "0") "男" else "女",
                    isRight = true, readOnly = true,
                )
                //03
                Divider(color = grey1)
                // Only type "1" shows 超级管理员; every other value, null included, shows 用户.
                MyText(
                    string = "用户类型:",
                    rightText = if (userInfo?.type == "1") "超级管理员" else "用户",
                    isRight = true, readOnly = true,
                )
                //04
                Divider(color = grey1)
                // Shows "-" when userBean is null, when orgDivs is null or empty, or when the
                // first entry's orgName is null.
                MyText(
                    string = "所属机构:",
                    rightText = getUserDescription() ?: "-",
                    isRight = true, readOnly = true,
                )
                //05
                Divider(color = grey1)
                // Same fallback rules as the organisation row, using the first entry of depts.
                MyText(
                    string = "岗位:　　",
                    rightText = getUserDeptsName() ?: "-",
                    isRight = true, readOnly = true,
                )
                //06
                Divider(color = grey1)
                // Same edit pattern as the name row: iconClick sets the read-only flag to the
                // value MyText passes back, and typing updates userPhoneSave.
                MyText(
                    string = "联系电话:",
                    rightText = userPhoneSave.value,
                    readOnly = userPhoneReadOnly.value,
                    isRight = true,
                    isEdit = true,
                    iconClick = { userPhoneReadOnly.value = it },
                    onValueChange = {
                        userPhoneSave.value = it
                    }
                )
                //07
                Divider(color = grey1)
                // Both this row and the next always show a fixed "-".
                MyText(
                    string = "微信号:　",
                    rightText = "-",
                    isRight = true, readOnly = true,
                )
                //08
                Divider(color = grey1)
                MyText(
                    string = "昵称:　　",
                    rightText = "-",
                    isRight = true, readOnly = true,
                )
                //09
                Divider(color = grey1)
                // Last of the three editable rows; its state starts from
                // AppUserUtils.userInfoAddress.
                MyText(
                    string = "地址:　　",
                    rightText = userAddressSave.value,
                    readOnly = userAddressReadOnly.value,
                    isRight = true,
                    isEdit = true,
                    iconClick = { userAddressReadOnly.value = it },
                    onValueChange = {
                        userAddressSave.value = it
                    }
                )

                // Sits between the last data row and the logout button, inside the vertically
                // scrolling column.
                Spacer(Modifier.weight(1f))

                Divider(color = grey1)
                // Only opens the confirmation sheet; the actual logout happens in the sheet's
                // onConfirm.
                TextButton(
                    onClick = {
                        coroutineScope.launch { modalBottomSheetState.show() }
                    },
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .height(56.dp),
                ) {
                    Text(
                        text = "退出登录",
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.W500,
                        color = red2,
                    )
                }
                Divider(color = grey1)
            }
        }
    }
}

/**
 * Returns orgName of the first element only; null userBean, or a null or empty orgDivs, gives
 * null, which the caller shows as "-".
 */
private fun getUserDescription(): String? {
    val orgDivs = AppUserUtils.userBean?.orgDivs
    return if (orgDivs.isNullOrEmpty()) {
        null
    } else {
        orgDivs[0].orgName
    }
}

/**
 * Mirrors getUserDescription for depts: returns the first element's name, or null when userBean is
 * null or the list is null or empty.
 */
private fun getUserDeptsName(): String? {
    val depts = AppUserUtils.userBean?.depts
    return if (depts.isNullOrEmpty()) {
        null
    } else {
        depts[0].name
    }
}
