/*
 * Provides single-field text inputs for Compose screens: InputEditText builds the decorated field,
 * and MyTextEdit supplies bordered defaults and keyboard behaviour on top of it. Data flows one
 * way: the caller owns the text, passes it in as value, and receives each edit through
 * onValueChange. The field shows only that value, so a caller that does not write the new string
 * back sees no change on screen. MyTextEdit reads the focus manager during composition so its IME
 * callbacks can clear focus later.
 */
package com.zenlemex.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenlemex.common.R
import com.zenlemex.common.theme.color_333
import com.zenlemex.common.theme.color_999
import com.zenlemex.common.theme.color_E6E8ED
import com.zenlemex.common.theme.themeColor

/**
 * Wraps BasicTextField and draws the rest of the row in decorationBox: an optional leading icon, a
 * weighted text area, and an optional clickable trailing icon. enabled, maxLines and the cursor
 * colour are honoured only here, because MyTextEdit does not pass them on. The cursor brush is a
 * solid fill of cursorColor.
 */
@Composable
fun InputEditText(
    value: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    contentTextStyle: TextStyle,
    hintTextStyle: TextStyle,
    placeHolderString: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    offsetDp: Dp = 0.dp,
    contentAlignment: Alignment = Alignment.CenterEnd,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    cursorColor: Color = Color.Black,
    @DrawableRes leadingIcon: Int = R.mipmap.acount_icon,
    leadingIconColor: Color = themeColor,
    @DrawableRes trailingIcon: Int = R.mipmap.ic_hide_pwd,
    trailingIconColor: Color = themeColor,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isShowLeadingIcon: Boolean = false,
    isShowTrailingIcon: Boolean = false,
    iconClick: () -> Unit = {}
) {
    // The Row uses IntrinsicSize.Min, so its height follows its tallest child. fillMaxWidth
    // spreads it across whatever width the caller's modifier allows.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = contentTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When the icon is hidden, the spacer is skipped as well, so the text area begins
                // at the Row's start edge.
                if (isShowLeadingIcon) {
                    Icon(
                        painter = painterResource(leadingIcon),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = leadingIconColor
                    )
                    // A leading icon takes 40dp of the width in total: 20dp for the icon and 20dp
                    // of gap.
                    Spacer(Modifier.width(20.dp))
                }
                // weight(1f) gives this box all the width the icons leave. offset moves only where
                // the content is drawn, not the size it takes. For example, offsetDp = 4.dp shifts
                // the hint and the text 4dp right without narrowing the box.
                Box(
                    modifier = Modifier.weight(1f).offset(x = offsetDp, y = 0.dp),
                    contentAlignment = contentAlignment
                ) {
                    // 占位符
                    if (value.isEmpty()) {
                        // This reads only the colour, font size and alignment from hintTextStyle,
                        // so any other property set there is ignored. The check uses the raw
                        // value, not the visually transformed text. The hint is drawn before
                        // innerTextField, so the field lies on top of it and both follow
                        // contentAlignment.
                        Text(
                            text = placeHolderString,
                            color = hintTextStyle.color,
                            fontSize = hintTextStyle.fontSize,
                            textAlign = hintTextStyle.textAlign
                        )
                    }
                    // 输入框
                    innerTextField()
                }
                //右侧比较灵活的内容，这里统一添加到右侧
                if (isShowTrailingIcon)
                    // The click goes straight to iconClick. Any change it should make, such as
                    // swapping visualTransformation, is up to the caller.
                    IconButton(onClick = { iconClick() }) {
                        // The icon is fixed at 15dp, inside IconButton's own clickable area.
                        Icon(
                            painter = painterResource(trailingIcon),
                            contentDescription = "",
                            modifier = Modifier.size(15.dp),
                            tint = trailingIconColor
                        )
                    }
            }
        }
    )
}

/**
 * 用于文本输入的文本段落
 * @param value String
 * @param modifier Modifier
 * @param onValueChange Function1<String, Unit>
 */
@Composable
fun MyTextEdit(
    hint: String,
    fontSize: TextUnit = 12.sp,
    modifier: Modifier = Modifier.height(42.dp).border(
        1.dp, color_E6E8ED,
        RoundedCornerShape(10.dp)
    ).padding(horizontal = 10.dp),
    value: String,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
    ),
    contentAlignment: Alignment = Alignment.CenterStart,
    singleLine: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isShowLeadingIcon: Boolean = false,
    isShowTrailingIcon: Boolean = false,
    contentTextStyle: TextStyle =
        TextStyle(
            color = color_333,
            fontSize = fontSize,
            textAlign = TextAlign.Start
        ),
    hintTextStyle: TextStyle =
        TextStyle(
            color = color_999,
            fontSize = fontSize,
            textAlign = TextAlign.Start
        ),
    offsetDp: Dp = 0.dp,
    @DrawableRes leadingIcon: Int = R.mipmap.acount_icon,
    leadingIconColor: Color = themeColor,
    @DrawableRes trailingIcon: Int = R.mipmap.ic_hide_pwd,
    trailingIconColor: Color = themeColor,
    onValueChange: (String) -> Unit,
    iconClick: () -> Unit = {},
    searchClick: () -> Unit = {}
) {
    // The focus manager is read here, during composition, because the IME callbacks below run
    // later, outside composition.
    val focusManager = LocalFocusManager.current
    // Only Done and Search get handlers: Done clears focus and Search calls searchClick. The
    // default imeAction is Next, which has no handler here, so Compose's default action for it
    // applies. Passing a custom modifier replaces the whole default 42dp bordered, padded
    // modifier. The default text styles take their size from fontSize: with fontSize = 14.sp, both
    // the content and the hint render at 14sp unless the caller passes its own style.
    InputEditText(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        contentTextStyle = contentTextStyle,
        hintTextStyle = hintTextStyle,
        placeHolderString = hint,
        readOnly = readOnly,
        singleLine = singleLine,
        offsetDp = offsetDp,
        contentAlignment = contentAlignment,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
            onSearch = {
                searchClick()
            },
        ),
        leadingIcon = leadingIcon,
        leadingIconColor = leadingIconColor,
        trailingIcon = trailingIcon,
        trailingIconColor = trailingIconColor,
        interactionSource = interactionSource,
        isShowLeadingIcon = isShowLeadingIcon,
        isShowTrailingIcon = isShowTrailingIcon,
        iconClick = iconClick
    )
}
