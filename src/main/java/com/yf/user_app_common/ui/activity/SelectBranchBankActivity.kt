/*
 * Lists the sub-branches of a bank within a city and sends the chosen one back. The city code and
 * bank name arrive as "city_code" and "bank_name" extras. initData asks the presenter for the
 * list, and setRequestReturn stores and shows it. Typing in mSearch_view filters the stored list
 * by instName. A tap posts a SelectBranchBankBean on RxBus2 and closes the screen.
 */
package com.yf.user_app_common.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.base.module.contract.SelectBranchBankView
import app.common.presenter.SelectBranchBankPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.event.RxBus2
import com.yf.module_bean.publicbean.CityBank
import com.yf.module_bean.publicbean.CityBankListBean
import com.yf.module_bean.publicbean.SelectBranchBankBean
import com.yf.user_app_common.R
import com.yf.user_app_common.adapter.SelectBankAdapter
import kotlinx.android.synthetic.main.activity_select_branchbank.*

@Route(path = "/common/SelectBranchBankActivity")
class SelectBranchBankActivity : AbstractActivity<SelectBranchBankPresenter>(), SelectBranchBankView, TextWatcher {

    // Injected by ARouter and also set again in onIntent from the same extra.
    @JvmField
    @Autowired(name = "city_code")
    var mCityCode: String? = null

    @JvmField
    @Autowired(name = "bank_name")
    var mBankName: String? = null
    val RESULT_RETURN = 0x02
    // The full list from the last response, kept so that every search filters from the unfiltered
    // data.
    private var cityBanks: List<CityBank>? = null
    var mAdapter: SelectBankAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_branchbank
    }

    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.select_branchbank_name))
                .setBack(true)
                .build()
    }

    override fun initData() {
        // The request is made only when both the city code and the bank name are present;
        // otherwise the list stays empty.
        mCityCode?.let {
            mBankName?.let {
                action.requestSubBranchList(mCityCode!!, mBankName!!)
            }
        }
    }

    override fun initView() {
        mSearch_view.addTextChangedListener(this)
        mAdapter = SelectBankAdapter()
        rlvSelectBank.layoutManager = LinearLayoutManager(this)
        rlvSelectBank.adapter = mAdapter
        rlvSelectBank.isNestedScrollingEnabled = false
        rlvSelectBank.setHasFixedSize(true)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The item may be null, so every field of the posted bean may be null too. The
                // position is that of the currently filtered list.
                val cityBank = adapter.getItem(position) as CityBank?
                RxBus2.getDefault().post(SelectBranchBankBean(position, cityBank?.instName, cityBank?.paybankNo, cityBank?.cityCode))
                finish()
            }
        })
    }

    override fun onIntent() {
        mCityCode = intent.getStringExtra("city_code")
        mBankName = intent.getStringExtra("bank_name")
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        //do nothing
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        //do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        // The filter is a case-sensitive substring match. For example, "Road" keeps "North Road
        // Branch" but not "north road branch". Empty text matches everything, and before any
        // response arrives the result is an empty list.
        val matches = ArrayList<CityBank>()
        if (cityBanks != null) {
            for (cityBank in cityBanks!!) {
                if (cityBank.instName.contains(editable.toString())) {
                    matches.add(cityBank)
                }
            }
        }
        mAdapter?.setNewData(matches)
    }

    // Any result other than a CityBankListBean is ignored, so the stored list and the adapter keep
    // their previous data.
    override fun setRequestReturn(`object`: Any) {
        if (`object` is CityBankListBean) {
            cityBanks = `object`.subBranchList
            mAdapter?.setNewData(`object`.subBranchList)
        }
    }
}
