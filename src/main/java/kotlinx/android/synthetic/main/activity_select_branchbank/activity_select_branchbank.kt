// The kotlin-android-extensions synthetic view properties of layout activity_select_branchbank
// written out here (the compiler plugin no longer exists): only the ids SelectBranchBankActivity uses, typed as the layout declares them.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_select_branchbank

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.yf.user_app_common.R

val Activity.mSearch_view: EditText get() = findViewById<EditText>(R.id.mSearch_view)!!
val Activity.rlvSelectBank: RecyclerView get() = findViewById<RecyclerView>(R.id.rlvSelectBank)!!
