/*
 * Shows the privacy agreement step of the splash flow. The section seeds remembered state from
 * AppUserUtils.isConfirm, and shows a dialog with styled, tappable agreement text while that state
 * is true. Once the state is false it asks the view model for the next task. Agreeing clears both
 * the local state and AppUserUtils.isConfirm, while disagreeing or dismissing clears only the
 * local state and calls exitApp.
 */
package com.zenlemex.cczhhw.ui.splash.tasks

import androidx.compose.runtime.Composable
import com.zenlemex.cczhhw.ui.splash.ISplashComposableTask
import com.zenlemex.cczhhw.ui.splash.SplashViewModel
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.utils.AppUserUtils
import com.sun.base.ext.loge

/**
 * Splash task with no state of its own; its content is the shared lambda from the singleton
 * object, so every instance renders the same section.
 */
class PrivacyAgreementComposable() : ISplashComposableTask {
    override val index: Int = 1
    override val content: @Composable (SplashViewModel) -> Unit =
        ComposableSingletonsPrivacyAgreementComposableKt.section
}

@Composable
fun PrivacyAgreementSection(viewModel: SplashViewModel) {
    var context= LocalContext.current
    // remember keeps the value read on first composition, so later writes to
    // AppUserUtils.isConfirm are not seen here; each button therefore sets this state directly to
    // trigger recomposition.
    val isConfirm = remember {
        mutableStateOf(AppUserUtils.isConfirm)
    }

    loge(isConfirm.value.toString(),"数据1")
    // Example: a stored true shows the dialog. Tapping agree sets the state to false,
    // recomposition takes the else branch, and findNextTask runs.
    if (isConfirm.value) {
        AlertDialog(
            onDismissRequest = {
                // Clicking outside the dialog or pressing back closes it and exits the app.
                isConfirm.value = false
                viewModel.exitApp()
            },
            modifier = Modifier.fillMaxWidth(),
            title = {
                Text(text = "重要提示")
            },
            text = {
                val annotatedText = buildAnnotatedString {
                    //段落样式
                    withStyle(
                        style = ParagraphStyle(
                            lineHeight = 30.sp,
                        )
                    ) {
                        //声明一个格式
                        withStyle(
                            style = SpanStyle(color = Color.Black)
                        ) {
                            // All spans go into one annotated string so that plain text and the
                            // two bold theme-coloured links share a single ClickableText and one
                            // click handler.
                            append(
                                "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读内的所有条款，您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n" +
                                "    如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!"
                            )
                        }

                        withStyle(
                            style = SpanStyle(
                                color = themeColor,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            // The click handler looks up this tag; the annotation value itself is
                            // never read.
                            pushStringAnnotation(
                                tag = "onClickOne",
                                annotation = "点击事件一"
                            )
                            append("《隐私政策》")
                        }

                        withStyle(
                            style =SpanStyle(color = Color.Black,)
                        ) {
                            append("和")
                        }

                        withStyle(
                            style = SpanStyle(
                                color = themeColor,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            // Second tag, matched by the onClickTwo lookup to show the user
                            // agreement toast.
                            pushStringAnnotation(
                                tag = "onClickTwo",
                                annotation = "点击事件二"
                            )
                            append("《用户协议》")
                        }

                        withStyle(
                            style =SpanStyle(color = Color.Black,)
                        ) {
                            append(
                                "内的所有条款，您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n" +
                                "    如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!"
                            )
                        }
                    }
                }

                ClickableText(text = annotatedText,
                    style = TextStyle(color = color_333,fontSize = 16.sp,
                        fontWeight = FontWeight.W400
                    ), onClick = { offset ->

                        annotatedText.getStringAnnotations(
                            tag = "onClickOne",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // Each lookup passes the tapped character offset as both start and
                            // end, so it returns only annotations covering that offset, and
                            // firstOrNull turns no match into no action.
                            Toast.makeText(context,"隐私政策",Toast.LENGTH_SHORT).show()
                        }

                        annotatedText.getStringAnnotations(
                            tag = "onClickTwo",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            Toast.makeText(context,"用户协议",Toast.LENGTH_SHORT).show()
                        }
                    })

            },
            confirmButton = {
                Button(onClick = {
                    isConfirm.value=false
                    AppUserUtils.isConfirm = false
                    loge(AppUserUtils.isConfirm.toString(),"数据")
                }, colors = ButtonDefaults.buttonColors(backgroundColor = themeColor)) {
                    // Calls the shared label lambda with this Button's RowScope as receiver, so
                    // the white label is laid out inside the button row.
                    ComposableSingletonsPrivacyAgreementComposableKt.agreeLabel(this)
                }
            },

            dismissButton = {
                Button(onClick = {
                    isConfirm.value=false
                    loge(AppUserUtils.isConfirm.toString(),"数据")
                    viewModel.exitApp()
                }, colors = ButtonDefaults.buttonColors(backgroundColor = themeColor)) {
                    // Same pattern for the disagree label; both buttons use themeColor as
                    // background.
                    ComposableSingletonsPrivacyAgreementComposableKt.disagreeLabel(this)
                }
            },
        )
    } else {
        // Reached on first composition when the stored flag is already false, or after any path
        // sets the local state to false; the view model then advances to its next splash task.
        viewModel.findNextTask()
    }
}
