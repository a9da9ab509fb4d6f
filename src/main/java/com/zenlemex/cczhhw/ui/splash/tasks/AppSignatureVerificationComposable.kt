/*
 * The first splash step. It checks the app's signing certificates and either moves the splash on
 * or shows a dialog that ends the app. The check hashes each certificate with SHA-256, formats the
 * digest as hex and compares it with the stored fingerprint.
 */
package com.zenlemex.cczhhw.ui.splash.tasks

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zenlemex.cczhhw.ui.splash.ISplashComposableTask
import com.zenlemex.cczhhw.ui.splash.SplashViewModel
import java.security.MessageDigest

class AppSignatureVerificationComposable : ISplashComposableTask {
    /**
     * Runs first, before any other splash task.
     */
    override val index: Int = 0

    override val content: @Composable (SplashViewModel) -> Unit =
        ComposableSingletonsAppSignatureVerificationComposableKt.lambda_1
}

/**
 * SHA-256 (upper-case hex) of the official signing certificate. The official certificate is not in
 * these sources: until its fingerprint is written here no signature matches.
 */
private const val OFFICIAL_SIGNATURE_SHA256 = ""

@Composable
fun AppSignatureVerificationComposableSection(viewModel: SplashViewModel) {
    // The check runs on every composition of this section. A match calls findNextTask right away,
    // so no dialog is drawn.
    if (isOfficialSignature(LocalContext.current)) {
        viewModel.findNextTask()
    } else {
        // Tapping outside the dialog and pressing its button both call exitApp, so the warning
        // offers no way to continue.
        AlertDialog(
            onDismissRequest = { viewModel.exitApp() },
            title = ComposableSingletonsAppSignatureVerificationComposableKt.lambda_3,
            text = ComposableSingletonsAppSignatureVerificationComposableKt.lambda_4,
            confirmButton = {
                Button(
                    onClick = { viewModel.exitApp() },
                    content = ComposableSingletonsAppSignatureVerificationComposableKt.lambda_2
                )
            },
        )
    }
}

/**
 * True only when the app is signed and every signing certificate is the official one.
 */
@Suppress("DEPRECATION")
private fun isOfficialSignature(context: Context): Boolean {
    // GET_SIGNATURES is deprecated on newer platform versions, hence the suppression.
    val signatures = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
    // Null or empty signatures fail, and otherwise every certificate must match. Each digest byte
    // becomes two upper-case hex digits, so a 32-byte SHA-256 digest gives 64 characters.
    return !signatures.isNullOrEmpty() && signatures.all { signature ->
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
            .joinToString("") { "%02X".format(it) } == OFFICIAL_SIGNATURE_SHA256
    }
}
