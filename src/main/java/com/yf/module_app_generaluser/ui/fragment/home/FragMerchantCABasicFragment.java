/*
 * initView finds the fields, builds the area picker and attaches to the file presenter. Replies
 * arrive in setRequestReturn and are told apart by type: certification data prefills the form, the
 * area list fills and opens the picker, and a ResultActionBean after submit makes the hosting
 * ActUserMerchantCertification reload and switch to page 1. The MCC comes back through
 * onActivityResult from MCCActivigy. The chosen place and MCC are kept in string fields, not read
 * back from the text views, and the submit sends those fields.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;
import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantCertificationInfo;
import com.yf.module_bean.generaluser.home.AreaListBean;
import com.yf.module_bean.generaluser.home.CityListBean;
import com.yf.module_bean.generaluser.home.ProvinceCityArea;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.publicbean.ResultActionBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.contract2.FilePresenter;
import app.contract2.FileView;

/**
 * Page 0 of the merchant certification: the merchant's basic info (names, business place from the
 * server's area list, address, MCC picked in MCCActivigy, licence and its term), prefilled from the
 * certification data and submitted with submitMerchantInfo (api_401); then the pager moves to page 1.
 */
public class FragMerchantCABasicFragment extends BaseLazyLoadFragment implements FileView, View.OnClickListener {

    /**
     * Request code of the MCC screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_MCC = 1005;

    @Inject
    public FilePresenter presenter;

    public EditText fullNameEdit, shortNameEdit, addressEdit, businessNoEdit, beginDateEdit, endDateEdit;
    public TextView areaText, mccText;
    public CheckBox longTimeBox, abCustomerBox;

    /**
     * Empty until the picker, the prefill or the MCC screen sets them. The submit checks
     * mercAreaId and mccCode for emptiness, not the text views.
     */
    public String mercProv = "", mercCity = "", mercAreaId = "", mercAreaName = "", mccCode = "";
    /**
     * Kept so the picker callback indexes the same list the picker was filled with. It is null
     * until the first area reply.
     */
    public ArrayList<ProvinceCityArea> provinces;
    public OptionsPickerView areaPicker;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_merchant_user_basic;
    }

    @Override
    public void initView(View rootView) {
        fullNameEdit = rootView.findViewById(R.id.merchant_full_name);
        shortNameEdit = rootView.findViewById(R.id.merchant_short_name);
        areaText = rootView.findViewById(R.id.merchant_area);
        addressEdit = rootView.findViewById(R.id.merchant_address);
        mccText = rootView.findViewById(R.id.merchant_mcc);
        businessNoEdit = rootView.findViewById(R.id.merchant_business_no);
        beginDateEdit = rootView.findViewById(R.id.merchant_begin_date);
        endDateEdit = rootView.findViewById(R.id.merchant_end_date);
        longTimeBox = rootView.findViewById(R.id.merchant_long_time);
        abCustomerBox = rootView.findViewById(R.id.merchant_ab_customer);
        areaText.setOnClickListener(this);
        mccText.setOnClickListener(this);
        rootView.findViewById(R.id.merchant_next).setOnClickListener(this);
        // Checking long term disables the end date, but its text is still sent as typed.
        longTimeBox.setOnCheckedChangeListener((button, checked) -> endDateEdit.setEnabled(!checked));

        // The three indexes point into the same nesting that setPicker was given: options (0, 1,
        // 2) picks the first province, its second city and that city's third area. The area's id
        // and name and the province and city names are saved, and the label shows the three names
        // joined with no separator.
        areaPicker = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            ProvinceCityArea province = provinces.get(options1);
            CityListBean city = province.getCityList().get(options2);
            AreaListBean area = city.getAreaList().get(options3);
            mercProv = province.getName();
            mercCity = city.getName();
            mercAreaId = area.getAreaId();
            mercAreaName = area.getName();
            areaText.setText(mercProv + mercCity + mercAreaName);
        }).build();
        // Attached once the views exist; a prefill reply that comes while fullNameEdit is still
        // null returns early.
        presenter.takeView(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.merchant_area) {
            // The area list is fetched on every tap, and its reply fills and shows the picker.
            presenter.loadAreaList();
        } else if (id == R.id.merchant_mcc) {
            startActivityForResult(new Intent(getActivity(), MCCActivigy.class), REQUEST_MCC);
        } else if (id == R.id.merchant_next) {
            // Checks run in this order and stop at the first gap, with one toast: both names, then
            // place and address, then MCC. The licence number and dates are not checked.
            if (TextUtils.isEmpty(fullNameEdit.getText()) || TextUtils.isEmpty(shortNameEdit.getText())) {
                ToastTool.showToastShort("请输入商户名称和简称！");
            } else if (TextUtils.isEmpty(mercAreaId) || TextUtils.isEmpty(addressEdit.getText())) {
                ToastTool.showToastShort("请选择经营地区并输入详细地址！");
            } else if (TextUtils.isEmpty(mccCode)) {
                ToastTool.showToastShort("请选择经营类目！");
            } else {
                // Arguments go by position. Each check box is sent as "1" when checked and "0"
                // otherwise, and the place fields are the ones saved from the picker or the
                // prefill.
                presenter.submitMerchantInfo(mercProv, mercCity, addressEdit.getText().toString().trim(), mccCode,
                        businessNoEdit.getText().toString().trim(), fullNameEdit.getText().toString().trim(),
                        shortNameEdit.getText().toString().trim(), abCustomerBox.isChecked() ? "1" : "0",
                        beginDateEdit.getText().toString().trim(), longTimeBox.isChecked() ? "1" : "0",
                        endDateEdit.getText().toString().trim(), mercAreaId, mercAreaName);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled MCC screen leaves the previous choice in place.
        if (requestCode == REQUEST_MCC && resultCode == Activity.RESULT_OK) {
            mccCode = data.getStringExtra("mccCode");
            mccText.setText(data.getStringExtra("mccName"));
        }
    }

    @Override
    public void setRequestReturn(Object source) {
        if (source instanceof MerchantCertificationDataBean) {
            MerchantCertificationDataBean data = (MerchantCertificationDataBean) source;
            MerchantCertificationInfo info = data.getAuthInfo();
            // Nothing is filled when the data has no auth info or the views are not built yet.
            if (info == null || fullNameEdit == null) {
                return;
            }
            fullNameEdit.setText(info.mercFullName);
            shortNameEdit.setText(info.merShortName);
            addressEdit.setText(info.mercAddress);
            businessNoEdit.setText(info.businessNo);
            beginDateEdit.setText(info.businessBeginDate);
            endDateEdit.setText(info.businessEndDate);
            longTimeBox.setChecked(info.longTimeFlag);
            // Only the text "1" checks the box; null or any other value leaves it unchecked.
            abCustomerBox.setChecked("1".equals(info.abCustomerFlag));
            // Place and MCC are overwritten only when the server has one, so an empty value does
            // not clear a choice already made.
            if (!TextUtils.isEmpty(info.mercAreaId)) {
                mercProv = info.mercProv;
                mercCity = info.mercCity;
                mercAreaId = info.mercAreaId;
                mercAreaName = info.mercAreaName;
                areaText.setText(mercProv + mercCity + mercAreaName);
            }
            // The MCC comes from the data object itself, not from its auth info.
            if (!TextUtils.isEmpty(data.mccCode)) {
                mccCode = data.mccCode;
                mccText.setText(data.mccName);
            }
        } else if (source instanceof ProvinceCityAreaBean) {
            // The area reply is flattened into the province, city and area lists that the
            // three-level picker needs, in the same order the picker callback indexes.
            provinces = ((ProvinceCityAreaBean) source).getResult();
            List<List<CityListBean>> cities = new ArrayList<>();
            List<List<List<AreaListBean>>> areas = new ArrayList<>();
            for (ProvinceCityArea province : provinces) {
                cities.add(province.getCityList());
                List<List<AreaListBean>> cityAreas = new ArrayList<>();
                for (CityListBean city : province.getCityList()) {
                    cityAreas.add(city.getAreaList());
                }
                areas.add(cityAreas);
            }
            areaPicker.setPicker(provinces, cities, areas);
            // Shown as soon as it is filled, so each area tap opens the picker once its reply
            // arrives.
            areaPicker.show();
        } else if (source instanceof ResultActionBean && getActivity() instanceof ActUserMerchantCertification) {
            ((ActUserMerchantCertification) getActivity()).initData();
            ((ActUserMerchantCertification) getActivity()).getViewPager().setCurrentItem(1);
        }
    }

    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public IPresenter getPresenter() {
        // There is no base presenter; this page works through the injected FilePresenter.
        return null;
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public void initBar() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the takeView call in initView.
        presenter.dropView();
    }
}
