// The kotlin-android-extensions synthetic view properties of layout act_user_mine_my_device_mess
// written out here (the compiler plugin no longer exists): only the ids ActUserMineDeviceMess uses, typed as the layout declares them.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.act_user_mine_my_device_mess

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.yf.module_app_generaluser.R

val Activity.mMerchantNumber: TextView get() = findViewById<TextView>(R.id.mMerchantNumber)!!
val Activity.mMerchantName: TextView get() = findViewById<TextView>(R.id.mMerchantName)!!
val Activity.mDeviceNumber: TextView get() = findViewById<TextView>(R.id.mDeviceNumber)!!
val Activity.mTUSNNumber: TextView get() = findViewById<TextView>(R.id.mTUSNNumber)!!
val Activity.mPayDeposit: TextView get() = findViewById<TextView>(R.id.mPayDeposit)!!
val Activity.mSumTransactions: TextView get() = findViewById<TextView>(R.id.mSumTransactions)!!
val Activity.mTotalTransactions: TextView get() = findViewById<TextView>(R.id.mTotalTransactions)!!
val Activity.llDaijiJieji: LinearLayout get() = findViewById<LinearLayout>(R.id.llDaijiJieji)!!
val Activity.tvRateDaiji: TextView get() = findViewById<TextView>(R.id.tvRateDaiji)!!
val Activity.tvRateJieJi: TextView get() = findViewById<TextView>(R.id.tvRateJieJi)!!
val Activity.tvValJieJi: TextView get() = findViewById<TextView>(R.id.tvValJieJi)!!
val Activity.tvSmallRate: TextView get() = findViewById<TextView>(R.id.tvSmallRate)!!
