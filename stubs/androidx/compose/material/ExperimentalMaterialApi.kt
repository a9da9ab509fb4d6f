// Stand-in for Compose Material 2 (androidx.compose.material, not served here), handing on to material3.
package androidx.compose.material

@RequiresOptIn(
    "This material API is experimental and is likely to change or to be removed in the future."
)
annotation class ExperimentalMaterialApi
