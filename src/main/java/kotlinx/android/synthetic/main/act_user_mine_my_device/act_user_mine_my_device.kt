// The kotlin-android-extensions synthetic view properties of layout act_user_mine_my_device
// written out here (the compiler plugin no longer exists): only the ids ActUserMineDevice uses, typed as the layout declares them.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.act_user_mine_my_device

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.yf.module_app_generaluser.R

val Activity.mMerchantNumber: TextView get() = findViewById<TextView>(R.id.mMerchantNumber)!!
val Activity.mMerchantName: TextView get() = findViewById<TextView>(R.id.mMerchantName)!!
val Activity.mTUSNNumber: TextView get() = findViewById<TextView>(R.id.mTUSNNumber)!!
val Activity.mImage_device_actnState: ImageView get() = findViewById<ImageView>(R.id.mImage_device_actnState)!!
