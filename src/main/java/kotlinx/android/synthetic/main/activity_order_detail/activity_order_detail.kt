// The kotlin-android-extensions synthetic view properties of layout activity_order_detail
// written out here (the compiler plugin no longer exists): only the ids OrderDetailActivity uses, typed as the layout declares them.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import com.yf.module_app_generaluser.R

val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Activity.mConstraint: LinearLayout get() = findViewById<LinearLayout>(R.id.mConstraint)!!
