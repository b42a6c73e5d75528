/*
 * Runs merchant certification as a three-page pager, or forwards to a result page when the stored
 * review state rules the form out. onCreate attaches the presenter, and initView then calls
 * showView, which reads SP_EXAMINE_STATE. A state of 0 or 10 builds the pager and asks the
 * presenter to check status for the stored customer id. Any other state finishes this activity and
 * opens the success page or the state page. Presenter results are passed to all three fragments,
 * activity results go only to the account fragment, and back navigation steps to the previous page
 * before it leaves.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import app.contract2.FilePresenter
import app.contract2.FileView
import app.merchant.presenter.MerchantPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment
import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification
import com.yf.module_basetool.adapter.PublicFragmentAdapter
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.widget.MainViewPager
import com.yf.module_bean.main.logon.CommonPhoneCodeBean
import javax.inject.Inject

/**
 * Registered with ARouter under this path, so other modules can open the screen by path.
 */
@Route(path = "/user/ActUserMerchantCertification")
class ActUserMerchantCertification : BaseActivity(), FileView<Any>, View.OnClickListener {

    @Inject
    lateinit var action: FilePresenter
    /**
     * Made visible only when showView finds the state is 0 or 10.
     */
    private lateinit var certificationLayout: View
    /**
     * Stays null when showView finishes the activity without building the pager.
     */
    var viewPager: MainViewPager? = null
    private var titleView: TextView? = null
    /**
     * Kept as fields so that setRequestReturn and onActivityResult can reach the fragments
     * directly. They are assigned in setupViewPager and stay null if the pager is never built.
     */
    private var basicFragment: FragMerchantCABasicFragment? = null
    private var accountFragment: FragMerchantCAAccountFragment? = null
    private var qualificationFragment: FragUserQualification? = null

    private lateinit var pagerAdapter: PublicFragmentAdapter

    override fun initBar() {
        mBarBuilder
            .setTitle(getString(R.string.act_merchant_certification_title))
            .setBack(true)
            .build()
    }

    override fun initView() {
        certificationLayout = findViewById(R.id.merchant_certification_layout)
        showView()
    }

    fun initData() {
        // The stored customer id is read without an explicit default and is sent as a string.
        action.checkStatus(SPTool.getInt(getContext(), "SP_CustomerId").toString())
    }

    private fun setupViewPager() {
        titleView = findViewById<TextView>(R.id.merchant_title)
        val tabIndex1 = findViewById<View>(R.id.tab_index_1)
        val tabIndex2 = findViewById<View>(R.id.tab_index_2)
        val tabIndex3 = findViewById<View>(R.id.tab_index_3)
        viewPager = findViewById<MainViewPager>(R.id.merchant_certification_viewpager)
        //将Fragment集合、碎片管理器传入适配器
        val fragmentList = ArrayList<Fragment>()
        basicFragment = FragMerchantCABasicFragment()
        accountFragment = FragMerchantCAAccountFragment()
        qualificationFragment = FragUserQualification()
        fragmentList.add(basicFragment!!)
        fragmentList.add(accountFragment!!)
        fragmentList.add(qualificationFragment!!)
        pagerAdapter = PublicFragmentAdapter(supportFragmentManager, fragmentList)
        viewPager?.adapter = pagerAdapter
        // With three pages, a limit of 3 keeps every fragment's page alive, so no step is torn
        // down when the user pages away from it.
        viewPager?.offscreenPageLimit = 3
        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }
            override fun onPageSelected(position: Int) {
                // Page n colours the first n+1 step indicators and greys the rest, and sets the
                // title to that step's string. For example, position 1 highlights tabs 1 and 2 and
                // leaves tab 3 grey.
                when (position) {
                    0 -> {
                        titleView?.text =
                            getString(R.string.act_merchant_certification_basic_title)
                        tabIndex1.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                        tabIndex2.setBackgroundColor(resources.getColor(R.color.gray_2))
                        tabIndex3.setBackgroundColor(resources.getColor(R.color.gray_2))
                    }
                    1 -> {
                        titleView?.text =
                            getString(R.string.act_merchant_certification_settlement_title)
                        tabIndex1.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                        tabIndex2.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                        tabIndex3.setBackgroundColor(resources.getColor(R.color.gray_2))
                    }
                    2 -> {
                        titleView?.text =
                            getString(R.string.act_merchant_certification_qualification_title)
                        tabIndex1.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                        tabIndex2.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                        tabIndex3.setBackgroundColor(resources.getColor(R.color.merchant_index_color))
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) { }
        })
        // Starts on the first step.
        viewPager?.currentItem = 0
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun onClick(v: View) {
    }

    override fun getContext(): Activity {
        return this
    }

    override fun onIntent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_user_merchant_certification)
        action.takeView(this)
        initBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        action.dropView()
    }

    override fun setPresenter(presenter: MerchantPresenter?) {
    }

    //数据返回
    override fun setRequestReturn(t: Any?) {
        // The activity does not filter results by type. Each fragment receives every result and
        // has to decide whether that result applies to it.
        basicFragment?.setRequestReturn(t)
        accountFragment?.setRequestReturn(t)
        qualificationFragment?.setRequestReturn(t)
    }

    fun setCodeReturn(bean: CommonPhoneCodeBean) {
    }

    //数据请求失败
    fun requestFailBack() {
    }

    override fun onBackPressed() {
        // Back moves to the previous step and leaves the activity only from the first step. For
        // example, pressing back on page 2 shows page 1.
        val currentItem = viewPager!!.currentItem
        if (currentItem > 0)
            viewPager!!.currentItem = (currentItem - 1)
        else
            super.onBackPressed()
    }

    override fun onBackClick() {
        // The toolbar back button follows the same rule as the system back key.
        val currentItem = viewPager!!.currentItem
        if (currentItem > 0)
            viewPager!!.currentItem = (currentItem - 1)
        else
            super.onBackClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The activity's own handling runs before the account fragment sees the result.
        super.onActivityResult(requestCode, resultCode, data)
        //将返回结果交给 accountFragment 处理
        accountFragment?.onActivityResult(requestCode, resultCode, data)
    }

    fun showView() {
        // A missing state reads as 0, so a merchant with no stored state sees the form.
        val state = SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0)
        if (state == 0 || state == 10) {
            certificationLayout.visibility = View.VISIBLE
            setupViewPager()
            initData()
        } else {
            // The activity finishes before it starts the result page, so pressing back from that
            // page does not return here.
            finish()
            toStatePage()
        }
    }

    fun toStatePage() {
        // State 1 opens the success page. Every other value reaching this point from showView
        // (anything except 0 and 10) opens the state page.
        if (SPTool.getInt(this, "SP_EXAMINE_STATE", 0) == 1) {
            startActivity(
                Intent(
                    getActivity(),
                    MerchantCertificationSuccesActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    getActivity(),
                    MerchantCertificationStateActivity::class.java
                )
            )
        }
    }
}
