/*
 * Renders a contact list screen whose app bar title, page state and list data all come from
 * MailViewModel. StatePage shows the list, or a retry path that dispatches FetchData. Inside it, a
 * swipe-to-refresh list lets the user pull to reload through getOrgDept, or tap a row to open
 * PersonDialog for that contact. Confirming the dialog opens the phone dialer with the contact's
 * mobile number. Both network callbacks send the user to login when the returned errCode matches
 * the HTTP 401 key, and only when a controller was supplied.
 */
package com.zenlemex.common_mail.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zenlemex.common.R
import com.zenlemex.common.compose.ArrowImage
import com.zenlemex.common.compose.MyAppBar
import com.zenlemex.common.compose.StatePage
import com.zenlemex.common.room.person.ContactBean
import com.zenlemex.common.utils.toLogin
import com.zenlemex.common_mail.composeui.PersonDialog
import com.zenlemex.common_mail.model.NaviViewAction
import com.zenlemex.common_mail.model.PersonRequestBody
import com.zenlemex.network.ERROR
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

/**
 * The model defaults to the view model scoped to the current owner; with a null controller, 401
 * errors are ignored instead of leading to login.
 */
@Composable
fun MailScreen(
    model: MailViewModel = viewModel(),
    controller: NavHostController? = null
) {


    val viewStates = model.viewStates
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyAppBar(
                title = model.title
            )
        }

    ) {

        // Drives only the pull indicator; it is not tied to when the request finishes.
        var refreshing by remember {
            mutableStateOf(false)
        }


        // Hide the refresh indicator a short while after a refresh starts
        LaunchedEffect(key1 = refreshing, block = {
            if (refreshing) {
                // The indicator is cleared after 800 ms whether or not getOrgDept has returned, so
                // a slow request keeps loading with no indicator shown.
                delay(800L)
                refreshing = false
            }
        })

        StatePage(state = viewStates.pageState, onRetry = {
            model.dispatch(NaviViewAction.FetchData) {
                // The callback receives a result carrying errCode; any other error code is left
                // for StatePage to show.
                if (it.errCode == ERROR.HTTP_ERROR401.key) {
                    controller?.let { toLogin(it) }
                }
            }
        }) {


            // Pulling is allowed only while model.isClick is true.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = refreshing),
                onRefresh = {
                    refreshing = true
                    model.getOrgDept(PersonRequestBody()){
                        if (it.errCode == ERROR.HTTP_ERROR401.key) {
                            controller?.let { toLogin(it) }
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
                swipeEnabled = model.isClick,
                indicator = ComposableSingletons.refreshIndicator
            ) {

                // Dialog visibility and the chosen contact are remembered inside the refresh
                // content, so they reset if that content leaves composition.
                var openDialog by remember { mutableStateOf(false) }
                var bean by remember { mutableStateOf<ContactBean?>(null) }
                if (openDialog) {
                    PersonDialog(
                        bean = bean, onConfirm = {

                            //打电话
                            try {
                                // A null contact or mobile number dials nothing, but the dialog
                                // still closes below.
                                bean?.mobile?.let { num ->

                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse("tel:$num")
                                        )
                                    );
                                }

                            } catch (e: ActivityNotFoundException) {
                                // Thrown when no app can handle ACTION_DIAL; it is only logged,
                                // and the dialog closes as usual.
                                e.printStackTrace()
                            }

                            openDialog = false
                        }, onDismiss = {
                            openDialog = false
                        })
                }

                val datas = viewStates.dataList
                LazyColumn {
                    items(datas) { data ->
                        var lastClickTime by remember {
                            // Each row keeps its own last-click time, starting at 0, so the first
                            // tap on any row always passes the check.
                            mutableStateOf(0L)
                        }
                        Row(
                            modifier = Modifier
                                .clickable(enabled = true, onClick = {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - 800 >= lastClickTime) {
                                        // This runs only if 800 ms have passed since the last
                                        // accepted tap on this row. With a tap accepted at 1000, a
                                        // tap at 1500 gives 700 < 1000 and is ignored, while one
                                        // at 1900 gives 1100 ≥ 1000 and reopens the dialog.
                                        bean = data
                                        openDialog = true
                                        lastClickTime = currentTimeMillis
                                    }

                                })
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {

                            // Weight 1f gives the name all width left over, pushing ArrowImage to
                            // the row's end edge.
                            Text(
                                text = data.name,
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                color = colorResource(id = R.color.text_1),
                                fontSize = 16.sp
                            )

                            ArrowImage();

                        }
                        // Drawn after every row, including the last.
                        Divider()
                    }
                }

            }

        }

    }
}
