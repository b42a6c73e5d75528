// The kotlin-android-extensions synthetic view properties of layout pay_user_transaction_record_detail
// written out here (the compiler plugin no longer exists): only the ids PayActUserTransactionRecordDetail uses, typed as the layout declares them.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.pay_user_transaction_record_detail

import android.app.Activity
import android.widget.TextView
import com.yf.module_app_generaluser.R

val Activity.mTvTotalMoney: TextView get() = findViewById<TextView>(R.id.mTvTotalMoney)!!
val Activity.mTvEndStatus: TextView get() = findViewById<TextView>(R.id.mTvEndStatus)!!
val Activity.mTvDetailPaytype: TextView get() = findViewById<TextView>(R.id.mTvDetailPaytype)!!
val Activity.mTvDetailTransactionMoney: TextView get() = findViewById<TextView>(R.id.mTvDetailTransactionMoney)!!
val Activity.mTvDetailTransactionTime: TextView get() = findViewById<TextView>(R.id.mTvDetailTransactionTime)!!
val Activity.mTvDetailTransactionOrderNo: TextView get() = findViewById<TextView>(R.id.mTvDetailTransactionOrderNo)!!
