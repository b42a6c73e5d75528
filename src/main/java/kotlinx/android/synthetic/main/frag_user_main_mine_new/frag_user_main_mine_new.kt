// The kotlin-android-extensions synthetic view properties of layout frag_user_main_mine_new
// written out here (the compiler plugin no longer exists): only the ids FragUserMainMine uses, typed as the layout declares them.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.frag_user_main_mine_new

import android.support.v4.app.Fragment
import android.widget.TextView
import com.yf.module_app_generaluser.R

val Fragment.tvMerchantId: TextView get() = view!!.findViewById<TextView>(R.id.tvMerchantId)!!
