/*
 * Renders a password-change form with three masked fields (old, new, confirm) whose text lives on
 * ModifyViewModel, an error line, and a submit button. Each field caps input at 12 characters, and
 * its eye icon toggles a mask state kept locally in the composable. On submit, check validates the
 * trimmed values and writes any failure message into model.errorMsg. When validation passes, the
 * form is locked and model.changePwd is called with two callbacks. The first shows it.errorMsg,
 * the second shows a toast and navigates to login, and both unlock the form.
 */
package com.zenlemex.common_my.ui.modify

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zenlemex.cczhhw.ui.composeui.HorizontalDottedProgressBar
import com.zenlemex.common.compose.MyAppBar
import com.zenlemex.common.compose.MyTextEdit
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_E6E8ED
import com.zenlemex.common.theme.color_ED7B18
import com.zenlemex.common.theme.red
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.utils.showToast
import com.zenlemex.common.utils.toLogin
import com.google.accompanist.insets.statusBarsPadding
import com.sun.base.ext.loge

/**
 * Reads and writes oldPwd, newPwd, confirmPwd, errorMsg, readOnly and loading on the model.
 * Recomposition depends on the model exposing these as Compose state. When controller is null, the
 * app bar gets null and a successful change only shows the toast, with no navigation.
 */
@Composable
fun ModifyScreen(model: ModifyViewModel = viewModel(), controller: NavHostController? = null) {
    val local: FocusManager = LocalFocusManager.current
    with(local) {
        // Each field has its own remembered transformation, so toggling one field's visibility
        // leaves the other two unchanged. All three start masked. The state survives recomposition
        // but is not stored on the model.
        val oldPasswordState = remember { mutableStateOf<VisualTransformation>(PasswordVisualTransformation()) }
        val newPasswordState = remember { mutableStateOf<VisualTransformation>(PasswordVisualTransformation()) }
        val confirmPasswordState = remember { mutableStateOf<VisualTransformation>(PasswordVisualTransformation()) }

        // Remembered so MyTextEdit receives the same interaction source instance on every
        // recomposition rather than a new one each time.
        val oldPasswordInteractionSource = remember { MutableInteractionSource() }
        val newPasswordInteractionSource = remember { MutableInteractionSource() }
        val confirmPasswordInteractionSource = remember { MutableInteractionSource() }

        Scaffold(
            topBar = {
                MyAppBar(
                    title = "修改密码",
                    navCtrl = controller
                )
            }
        ) {
            // padding(it) applies the Scaffold's content padding before the status bar inset. The
            // white background is set before the 20dp horizontal padding, so the white fills the
            // full width while the fields are inset.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .statusBarsPadding().background(Color.White).padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center
                ) {

                    Spacer(modifier = Modifier.height(10.dp))
                    //密码
                    Text(
                        text = "请输入原密码",
                        color = color_333,
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // All three fields are disabled together through model.readOnly while a
                    // request is in flight.
                    MyTextEdit(
                        hint = "",
                        readOnly = model.readOnly,
                        value = model.oldPwd,
                        onValueChange = {
                            model.oldPwd = if (it.length > 12) it.substring(0, 12) else it
                        },
                        visualTransformation = oldPasswordState.value,
                        iconClick = {
                            oldPasswordState.value =
                                if (oldPasswordState.value != VisualTransformation.None) VisualTransformation.None
                                else PasswordVisualTransformation()
                        },
                        isShowTrailingIcon = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        interactionSource = oldPasswordInteractionSource,
                        trailingIcon = com.zenlemex.common.R.mipmap.ic_hide_pwd
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // The orange note states the 6–12 length rule that check enforces for the new
                    // and confirmation passwords.
                    Text(
                        buildAnnotatedString {
                            withStyle(style = ParagraphStyle(lineHeight = 15.sp)) {
                                withStyle(style = SpanStyle(color = color_333)) {
                                    append("请输入新密码")
                                }
                                withStyle(style = SpanStyle(color = color_ED7B18)) {
                                    append("（密码需为6-12位）")
                                }
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Uses the same 12-character cap and visibility toggle as the old-password
                    // field.
                    MyTextEdit(
                        hint = "",
                        readOnly = model.readOnly,
                        value = model.newPwd,
                        onValueChange = { model.newPwd = if (it.length > 12) it.substring(0, 12) else it },
                        visualTransformation = newPasswordState.value,
                        iconClick = {
                            newPasswordState.value =
                                if (newPasswordState.value != VisualTransformation.None) VisualTransformation.None
                                else PasswordVisualTransformation()
                        },
                        isShowTrailingIcon = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        interactionSource = newPasswordInteractionSource,
                        trailingIcon = com.zenlemex.common.R.mipmap.ic_hide_pwd
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    //密码
                    Text(
                        text = "请再次输入新密码",
                        color = color_333,
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Uses ImeAction.Done, while the two fields above use Next, since this is the
                    // last input before the button.
                    MyTextEdit(
                        hint = "",
                        readOnly = model.readOnly,
                        value = model.confirmPwd,
                        onValueChange = {
                            model.confirmPwd = if (it.length > 12) it.substring(0, 12) else it
                        },
                        visualTransformation = confirmPasswordState.value,
                        iconClick = {
                            confirmPasswordState.value =
                                if (confirmPasswordState.value != VisualTransformation.None) VisualTransformation.None
                                else PasswordVisualTransformation()
                        },
                        isShowTrailingIcon = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        interactionSource = confirmPasswordInteractionSource,
                        trailingIcon = com.zenlemex.common.R.mipmap.ic_hide_pwd
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The fixed 50dp height reserves room for the error line, so the button does
                    // not move when a message appears or disappears.
                    Box(
                        modifier = Modifier.height(50.dp),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // Nothing is drawn while errorMsg is blank. This blank state is also the
                        // value check treats as passing.
                        if (model.errorMsg.isNotBlank()) {
                            Text(text = model.errorMsg, color = red, fontSize = 15.sp)
                        }
                    }
                    // Disabled while readOnly is true, which blocks a second submit during a
                    // request. disabledBackgroundColor equals themeColor, so the locked button
                    // keeps its colour and shows the dotted progress bar instead of looking greyed
                    // out.
                    Button(
                        onClick = {
                            loge("点击")
                            if (check(
                                    model,
                                    model.oldPwd.trim(),
                                    model.newPwd.trim(),
                                    model.confirmPwd.trim()
                                )
                            ) {
                                // The fields and button are locked and the spinner shown before
                                // the request starts. Both callbacks clear these two flags, so a
                                // request that never calls back leaves the form locked.
                                model.readOnly = true
                                model.loading = true
                                // changePwd takes two lambdas. The screen uses the first to report
                                // failure through it.errorMsg and the second to finish after
                                // success.
                                model.changePwd(
                                    {
                                        // Puts the returned message into the red error line.
                                        // Loading and readOnly are then cleared, which re-enables
                                        // the fields and button for another try.
                                        model.errorMsg = it.errorMsg
                                        model.loading = false
                                        model.readOnly = false
                                    },
                                    {
                                        // Clears the loading and readOnly flags before navigating.
                                        // If controller is null, the user stays on this screen
                                        // with the form unlocked.
                                        showToast("密码修改成功，请重新登录")
                                        model.loading = false
                                        model.readOnly = false
                                        controller?.let { controller ->
                                            toLogin(controller)
                                        }
                                    }
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        enabled = !model.readOnly,
                        elevation = ButtonDefaults.elevation(defaultElevation = 5.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = themeColor, disabledBackgroundColor = themeColor)
                    ) {
                        // Swaps the button label for the dotted progress bar while model.loading
                        // is true. The button keeps its size because its height is fixed at 48dp.
                        if (model.loading) {
                            HorizontalDottedProgressBar()
                        } else {
                            Text(
                                text = "确定",
                                fontWeight = FontWeight.W300,
                                color = Color.White,
                                fontSize = 18.sp
                            )
                        }
                    }
                }
            }
        }
    }
}


//校验输入值
private fun check(
    modifyViewModel: ModifyViewModel,
    oldPwd: String,
    newPwd: String,
    confirmPwd: String
): Boolean {
    // Rules are tested in order and the first match wins. Any single blank field gives the
    // empty-input message. Next, both the new and confirmation passwords must be 6–12 characters
    // long. For example, a 5-character new password fails on length even when the confirmation
    // matches it.
    val errorMsg = if (oldPwd.isBlank()) {
        "密码输入为空"
    } else if (newPwd.isBlank()) {
        "密码输入为空"
    } else if (confirmPwd.isBlank()) {
        "密码输入为空"
    } else if (oldPwd.isBlank() && newPwd.isBlank() && confirmPwd.isBlank()) {
        ""

    } else if (newPwd.length < 6 || newPwd.length > 12 || confirmPwd.length < 6 || confirmPwd.length > 12) {
        "密码长度不符"

    } else {
        // Reached only when all three fields are non-blank and both new values are 6–12 long. A
        // mismatch is reported first. Otherwise confirmPwd equals newPwd, so comparing oldPwd with
        // confirmPwd rejects reusing the old password. For example, old "abc123" with new and
        // confirm "abc123" fails here.
        if (newPwd != confirmPwd)
            "两次密码不一致"
        else if (oldPwd == confirmPwd)
            "修改后密码不能与原密码相同"
        else
            ""

    }
    // A blank message means every rule passed. The function returns true without writing to
    // modifyViewModel.errorMsg.
    if (errorMsg.isBlank()) {
        return true
    }
    // The failure message is stored on the model, and the screen's error Box reads it on the next
    // recomposition.
    modifyViewModel.errorMsg = errorMsg
    return false
}
