/*
 * A private callback object whose invocation does nothing, for handlers that need no action.
 */
package com.zenlemex.common_home.ui

private object HomeBottomTabNoOp : () -> Unit {
    override fun invoke() {
    }
}
