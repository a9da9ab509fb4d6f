/*
 * Draws the login form and runs the two-step sign-in that it starts. The fields and flags on
 * LoginReqViewModel are the shared state: the text fields write user and pwd, and the button reads
 * and sets readOnly, loading, hasError and errorMsg while the requests run. A tap checks the input
 * with invalidInput, calls loginIn, and only on its success calls queryUserByToken. After that
 * second success it navigates through the NavHostController if there is one, and otherwise through
 * the hosting LoginActivity.
 */
package com.zenlemex.cczhhw.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.zenlemex.cczhhw.R
import com.zenlemex.cczhhw.ui.composeui.HorizontalDottedProgressBar
import com.zenlemex.cczhhw.utils.invalidInput
import com.zenlemex.common.compose.MyTextEdit
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_E6E8ED
import com.zenlemex.common.theme.red
import com.zenlemex.common.theme.themeColor
import com.zenlemex.common.utils.toMain
import com.sun.base.ext.loge

@Composable
fun LoginScreen(model: LoginReqViewModel = viewModel(), controller: NavHostController? = null) {
    // Used in the button's click handler to clear focus from both fields before a request starts,
    // which dismisses the keyboard.
    val focusManager = LocalFocusManager.current
    // Read only in the final success branch, where it is cast to LoginActivity when no controller
    // was given.
    val context = LocalContext.current
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = 20.dp)
            , verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // password field starts masked
            val passwordTransformation = remember {
                // The value is held in a mutableStateOf, so changing it in iconClick recomposes
                // the password field with the new transformation.
                mutableStateOf<VisualTransformation>(PasswordVisualTransformation())
            }

            // Each field gets its own interaction source, remembered so the same instance lasts
            // across recompositions.
            val usrInteractionSource = remember {
                MutableInteractionSource()
            }
            val pwdInteractionSource = remember {
                MutableInteractionSource()
            }

            Spacer(Modifier.height(65.dp))

            // A null contentDescription marks the logo as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(R.mipmap.login_icon), contentDescription = null)

            Spacer(Modifier.height(10.dp))

            Text(text = "示例应用",
                fontSize = 20.sp,
                color = themeColor)

            Spacer(Modifier.height(17.dp))

            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                Text("用户名", color = color_333, fontSize = 15.sp)
                Spacer(Modifier.height(8.dp))
                MyTextEdit(hint = "请输入用户名",
                    readOnly = model.readOnly,
                    value = model.user,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next),
                    onValueChange = remember(model) {
                        {
                            // Typed or pasted text is cut to 11 characters. For example, a
                            // 12-character paste "123456789012" is stored as "12345678901";
                            // shorter input is stored unchanged.
                            val max = 11
                            model.user = if(it.length > max)
                                it.substring(0, max)
                            else
                                it
                        }
                    },
                    interactionSource = usrInteractionSource,
                    singleLine = true,
                    isShowLeadingIcon = true,
                    leadingIcon = R.mipmap.acount_icon,
                )

                Spacer(Modifier.height(12.dp))

                Text("密码", color = color_333, fontSize = 15.sp)
                Spacer(Modifier.height(8.dp))
                MyTextEdit(hint = "请输入密码",
                    readOnly = model.readOnly,
                    value = model.pwd,
                    visualTransformation = passwordTransformation.value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done),
                    onValueChange = remember(model) {
                        {
                            // The password is capped at 16 characters in the same way. A
                            // 20-character paste keeps only its first 16 characters.
                            if(it.length > 16)
                                model.pwd = it.substring(0, 16)
                            else
                                model.pwd = it
                        }
                    },
                    interactionSource = pwdInteractionSource,
                    singleLine = true,
                    isShowLeadingIcon = true,
                    leadingIcon = R.mipmap.pwd_icon,
                    isShowTrailingIcon = true,
                    trailingIconColor = color_E6E8ED,
                    iconClick = remember(passwordTransformation) {
                        {
                            // toggle between showing and masking the password
                            passwordTransformation.value = if(passwordTransformation.value != VisualTransformation.None)
                                // This compares against VisualTransformation.None rather than
                                // checking for a password transformation. Any state other than
                                // None therefore switches to plain text, and None switches back to
                                // a new PasswordVisualTransformation.
                                VisualTransformation.None
                            else
                                PasswordVisualTransformation()
                        }
                    },
                    trailingIcon = R.mipmap.ic_hide_pwd,
                )
            }

            // The error area has a fixed 40dp height, so showing or hiding the message does not
            // move the button below it.
            Column(modifier = Modifier
                .height(40.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(10.dp))

                // Only the request error callbacks set hasError in this code. Input rejected by
                // invalidInput shows no message here.
                if(model.hasError){
                    Text(text = model.errorMsg,
                        fontSize = 13.sp ,
                        color = red
                    )
                }

            }

            // Fields and button are locked only once the input is valid and a request starts.
            // Every error path and a full success unlock them again.
            Button(modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !model.readOnly,
                onClick = {
                    focusManager.clearFocus()
                    if(!invalidInput(model.user, model.pwd)){
                        // These flags are set before loginIn is called. Because enabled is
                        // !model.readOnly, the button and both fields lock at once, and a second
                        // tap cannot start a parallel request.
                        model.readOnly = true
                        model.loading = true
                        // The two requests are nested: queryUserByToken is started only inside
                        // loginIn's onSuccess, so it never runs before login succeeds. Both
                        // onError handlers reset the same four flags, so either failure unlocks
                        // the form and shows it.error's errorMsg.
                        model.loginIn(
                            onError = {
                                model.loading = false
                                model.readOnly = false
                                model.errorMsg = it.errorMsg
                                model.hasError = true
                            },
                            onSuccess = {
                                model.queryUserByToken(
                                    onError = {
                                        model.loading = false
                                        model.readOnly = false
                                        model.errorMsg = it.errorMsg
                                        model.hasError = true
                                    },
                                    onSuccess = {
                                        loge("home---login")
                                        controller?.run {
                                            // With a null controller, as in LoginActivity, the
                                            // hosting LoginActivity opens MainActivity instead.
                                            toMain(this)
                                        } ?: (context as? LoginActivity)?.toMain()
                                        model.readOnly = false
                                        model.loading = false
                                    }
                                )
                            }
                        )

                    }
                },
                elevation = ButtonDefaults.elevation(defaultElevation = 5.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = themeColor, disabledBackgroundColor = themeColor)
            ) {
                // While loading is true the button shows the dotted progress bar instead of its
                // label. disabledBackgroundColor equals themeColor, so the locked button keeps its
                // normal color during the request.
                if(model.loading){
                    HorizontalDottedProgressBar()
                }else{
                    Text(
                        text = "登录",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W300
                    )
                }
            }
        }

    }
}
