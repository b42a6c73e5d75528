// The kotlin-android-extensions synthetic view properties of layout activity_custom_protocol
// written out here (the compiler plugin no longer exists): only the ids CustomProtocolActivity uses, typed as the layout declares them.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_custom_protocol

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yf.user_app_common.R

val Activity.tvAgree: TextView get() = findViewById<TextView>(R.id.tvAgree)!!
val Activity.mFrameLayout: FrameLayout get() = findViewById<FrameLayout>(R.id.mFrameLayout)!!
val Activity.mProgress: ProgressBar get() = findViewById<ProgressBar>(R.id.mProgress)!!
