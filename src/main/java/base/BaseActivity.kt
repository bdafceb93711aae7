package base

import androidx.fragment.app.FragmentActivity

/**
 * Base of the app's activities. A FragmentActivity, so BiometricPrompt can be hosted, and a
 * ComponentActivity, so Compose content and activity-result launchers can be set up.
 */
open class BaseActivity : FragmentActivity()
