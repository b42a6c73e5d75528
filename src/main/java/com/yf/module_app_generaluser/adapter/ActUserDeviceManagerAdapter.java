/*
 * Binds each device entry into a row showing its serial, access fee, bind state and activation
 * date, above a strip of year buttons and a strip of month cells. On bind, one year button is
 * built per entry of the device's transaction list, the first is checked, and buildRightItems
 * fills the month strip from that year's month list. A tap on another year button unchecks all of
 * the row's buttons, checks the tapped one and rebuilds the month strip. selectedIndex and
 * rightList are fields shared by every row, so they hold whatever the last bind or tap set.
 */
package com.yf.module_app_generaluser.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import base.project.app.frame.common.slide.SlideManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.widget.view.SlideLayout;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.mine.DeviceBean;

import util.log.Logger;

import java.util.List;

public class ActUserDeviceManagerAdapter extends BaseQuickAdapter<DeviceBean.Data, BaseViewHolder> {

    /**
     * Notified of every row's slide open or close change; one instance serves all rows.
     */
    public final SlideManager slideManager = new SlideManager();

    /**
     * Index of the checked year button of the row last bound or tapped.
     */
    public int selectedIndex = 0;
    /**
     * Its layout inflater builds the year buttons and month cells, and its resources supply their
     * colors and backgrounds.
     */
    public Activity activity;
    /**
     * Month list of the year handled last, by any row. convert overwrites it for each year button,
     * so after a bind it holds that row's last year's list.
     */
    public List<DeviceBean.Data.SnTxnList.RightList>rightList;

    public ActUserDeviceManagerAdapter(Activity activity) {
        super(R.layout.act_user_device_manager_child_item);
        this.activity = activity;
    }

    @Override
    public void convert(final BaseViewHolder holder, final DeviceBean.Data cont) {

        holder.setText(R.id.mText_device_sn, "设备SN：" + StringUtils.nullStrToEmpty(cont.getFullSn()));
        holder.setText(R.id.mText_device_amt, "接入费金额：" + DataTool.currencyFormat(String.valueOf(cont.getActivityAmount())));
        final LinearLayout yearLine = holder.getView(R.id.mLine_year);
        final LinearLayout monthLine = holder.getView(R.id.mLine_month);
        final ImageView mImage_device_delete = holder.getView(R.id.mImage_device_delete);
        // Bind type 1 gives a blue frame and the bound icon and hides the delete icon. Any other
        // value gives a grey frame, the unbound icon and a visible delete icon. The active-type
        // image is picked from four drawables by both values.
        if (cont.getBindType() == 1) {//绑定中
            holder.setBackgroundRes(R.id.mLine_cont, R.drawable.shape_common_white_radius_blue_bg);
            holder.setImageResource(R.id.mImage_device_bindType, R.drawable.img_device_state);
            if (cont.getActiveType() == 1) {//活动机
                holder.setImageResource(R.id.mImage_activeType, R.drawable.img_device_type1);
            } else {//非活动机
                holder.setImageResource(R.id.mImage_activeType, R.drawable.img_device_type2);
            }
            mImage_device_delete.setVisibility(View.GONE);
        } else {//未绑定
            mImage_device_delete.setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.mLine_cont, R.drawable.shape_common_white_radius_hui_bg);
            holder.setImageResource(R.id.mImage_device_bindType, R.drawable.img_device_instate);
            if (cont.getActiveType() == 1) {//活动机
                holder.setImageResource(R.id.mImage_activeType, R.drawable.img_device_type3);
            } else {//非活动机
                holder.setImageResource(R.id.mImage_activeType, R.drawable.img_device_type4);
            }
        }

        //激活日期
        if (StringUtils.isNotEmpty(cont.getActivationTime())) {
            // Only the first eight characters of the activation time are formatted. When the value
            // is empty, this text view is not set at all.
            holder.setText(R.id.mText_activeTime, DataTool.getTimeDataValue(cont.getActivationTime().substring(0, 8)));
        }

        // An empty year list leaves both strips as the row's previous bind left them.
        if (cont.getSnTxnList().size() > 0) {//一级
            final List<DeviceBean.Data.SnTxnList> yearList = cont.getSnTxnList();

            if (yearList.size() > 0) {
                // Clearing first keeps a rebound row from stacking a second set of year buttons.
                yearLine.removeAllViews();
                for (int i = 0; i < yearList.size(); i++) {
                    rightList=yearList.get(i).getRight();

                    // Inflated with no parent, so the button joins the row only through the
                    // addView below, at index i.
                    View yearView = activity.getLayoutInflater().inflate(R.layout.act_user_device_manager_child_horlist_item, null, false);
                    final RadioButton mText_left = yearView.findViewById(R.id.mText_left);
                    // The line break becomes part of the bean's left value, once: a rebind of the
                    // same row finds it there. The click handler relies on this when it compares
                    // that value with the button text.
                    if (!StringUtils.nullStrToEmpty(yearList.get(i).getLeft()).endsWith("\n")) {
                        yearList.get(i).setLeft(yearList.get(i).getLeft() + "\n");
                    }
                    mText_left.setText(StringUtils.nullStrToEmpty(yearList.get(i).getLeft()));
                    mText_left.setTextColor(activity.getResources().getColorStateList(R.drawable.select_device1_txt_color));

                    // The bind type picks the text color and background selectors, replacing the
                    // color set just above.
                    if (cont.getBindType() == 1) {//绑定中
                        mText_left.setTextColor(activity.getResources().getColorStateList(R.drawable.select_device1_txt_color));
                        mText_left.setBackgroundResource(R.drawable.selector_device_bindtype1);
                    } else {
                        mText_left.setTextColor(activity.getResources().getColorStateList(R.drawable.select_device0_txt_color));
                        mText_left.setBackgroundResource(R.drawable.selector_device_bindtype0);

                    }
                    // Only the first year is checked on bind. At i equal to 0, rightList holds the
                    // first year's list, so its first month is flagged and buildRightItems shows
                    // the marker on it. The flag is stored on the bean and stays set on later
                    // binds.
                    if (i == 0) {//默认选中第一个
                        selectedIndex = i;
                        mText_left.setChecked(true);
                        monthLine.removeAllViews();
                        rightList.get(0).setShou(true);
                        buildRightItems(cont.getBindType(), monthLine, rightList);
                    }else{
                        mText_left.setChecked(false);
                    }

                    //显示到view中
                    yearLine.addView(yearView, i);
                    // The listener captures this row's year list, strips and bean, so a tap
                    // changes only this row.
                    mText_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This row's year buttons are cleared by hand before the tapped one
                            // is checked.
                            for (int c = 0; c < yearLine.getChildCount(); c++) {
                                RadioButton radioButton = yearLine.getChildAt(c).findViewById(R.id.mText_left);
                                radioButton.setChecked(false);
                            }

                            // Finds the tapped year by comparing each bean's left value with the
                            // button text. Example: a label L is stored as L plus a line break
                            // during bind, and the button shows that same text, so the two match.
                            // If two years share a label, each match is checked and the later one
                            // sets selectedIndex.
                            for (int i = 0; i < yearList.size(); i++) {
                                if(cont.getSnTxnList().get(i).getLeft().equals(mText_left.getText().toString())){
                                    selectedIndex=i;
                                    // Child i of the year strip is the button for year i, because
                                    // buttons were added in list order at index i.
                                    RadioButton mText_left = yearLine.getChildAt(selectedIndex).findViewById(R.id.mText_left);
                                    mText_left.setChecked(true);
                                    monthLine.removeAllViews();
                                    // rightList switches to the tapped year's months before the
                                    // strip is rebuilt. Their shou flags are not changed, so the
                                    // marker shows only on months already flagged.
                                    rightList=cont.getSnTxnList().get(i).getRight();
                                    buildRightItems(cont.getBindType(),monthLine,rightList);

                                }
                            }
                        }
                    });

                }
            }
        }


        final SlideLayout sl_slide = holder.getView(R.id.sl_slide);
        // Resets the slide to closed on every bind, so a recycled row starts closed.
        sl_slide.setOpen(false, false);
        sl_slide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SlideLayout view, boolean isOpen) {
                slideManager.onSlideStateChanged(view, isOpen);
            }

            @Override
            public boolean blocksSlide(SlideLayout view) {
                // Returning false lets the row slide open by touch, showing its delete icon.
                return false;
            }
        });
        // The header toggles by the current text of mText_up. When it reads the collapse label,
        // the strips, bottom content and type icon are hidden and the text becomes the expand
        // label; any other text shows them again. The state lives only in the views.
        holder.getView(R.id.mLine_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout mLine_cont_bot = holder.getView(R.id.mLine_cont_bot);//内容
                TextView mText_up = holder.getView(R.id.mText_up);//展开
                ImageView mImage_up = holder.getView(R.id.mImage_up);//收起
                ImageView mImage_type_up = holder.getView(R.id.mImage_type_up);//收起
                if (mText_up.getText().equals("收起")) {
                    mImage_type_up.setVisibility(View.GONE);
                    mText_up.setText("展开终端数据");
                    mImage_up.setImageResource(R.drawable.img_device_don);
                    yearLine.setVisibility(View.GONE);
                    monthLine.setVisibility(View.GONE);
                    mLine_cont_bot.setVisibility(View.GONE);
                } else {
                    mImage_type_up.setVisibility(View.VISIBLE);
                    yearLine.setVisibility(View.VISIBLE);
                    monthLine.setVisibility(View.VISIBLE);
                    mLine_cont_bot.setVisibility(View.VISIBLE);
                    mText_up.setText("收起");
                    mImage_up.setImageResource(R.drawable.img_device_top);
                }
            }
        });

        // Clicks on the delete icon go to the adapter's item-child click listener, which the
        // owning screen sets.
        holder.addOnClickListener(R.id.mImage_device_delete);
    }



    /**
     * Rebuilds a month strip with one inflated cell per entry, in list order. Each cell shows the
     * month label with a month suffix and the amount through myriadFormat with a w suffix. The
     * marker appears only on entries flagged shou, using a bound or unbound image by bindType.
     * When bound, a middle value of "1" colors the cell blue and any other value grey; unbound
     * cells are always grey.
     */
    public final void buildRightItems(int bindType,LinearLayout monthLinearLayout,List<DeviceBean.Data.SnTxnList.RightList>right) {
        // Clearing here lets callers rebuild the same strip repeatedly without stacking cells.
        monthLinearLayout.removeAllViews();
        for (int ii = 0; ii < right.size(); ii++) {
            Logger.log(ii+"::right.size(ii)::" + right.size());
            DeviceBean.Data.SnTxnList.RightList rt = right.get(ii);
            Logger.log(rt.toString());
            View monthView = activity.getLayoutInflater().inflate(R.layout.act_user_device_manager_child_horlist_date_item, null, false);
            ImageView mImage_date_shou = monthView.findViewById(R.id.mImage_date_shou);
            TextView mText_date_month = monthView.findViewById(R.id.mText_date_month);
            ImageView mImage_break = monthView.findViewById(R.id.mImage_break);
            TextView mText_date_rightAmt = monthView.findViewById(R.id.mText_date_rightAmt);

            mText_date_month.setText(rt.getLeft() + "月");
            if (bindType == 1) {//绑定中

                if (rt.isShou() == true) {
                    mImage_date_shou.setImageResource(R.drawable.img_device_list_date_s);
                    mImage_date_shou.setVisibility(View.VISIBLE);
                } else {
                    mImage_date_shou.setVisibility(View.GONE);
                }

                // The separator is hidden only after the last cell. Example: with three months,
                // indices 0 and 1 show it, and index 2 hides it because size 3 equals 2 plus 1.
                if (right.size() == ii + 1) {//最后一个
                    mImage_break.setVisibility(View.GONE);
                } else {
                    mImage_break.setVisibility(View.VISIBLE);
                }
                // Comparing from the literal side sends a null middle value to the grey branch
                // instead of throwing.
                if (!"1".equals(rt.getMiddle())) {//未激活
                    mText_date_rightAmt.setText(StringUtils.nullStrToEmpty(DataTool.myriadFormat(rt.getRight() + "") + "w"));
                    mText_date_month.setBackgroundResource(R.drawable.img_device_list_date_middle0);
                    mText_date_month.setTextColor(activity.getResources().getColor(R.color.color_AAAAAA));
                    mText_date_rightAmt.setTextColor(activity.getResources().getColor(R.color.color_AAAAAA));
                } else {//激活
                    mText_date_rightAmt.setText(StringUtils.nullStrToEmpty(DataTool.myriadFormat(rt.getRight() + "") + "w"));
                    mText_date_rightAmt.setTextColor(activity.getResources().getColor(R.color.public_color_blue3));
                    mText_date_month.setBackgroundResource(R.drawable.img_device_list_date_middle1);
                    mText_date_month.setTextColor(activity.getResources().getColor(R.color.public_color_blue3));
                }

            } else {//未绑定
                if (rt.isShou() == true) {
                    mImage_date_shou.setImageResource(R.drawable.img_device_list_date_ins);
                    mImage_date_shou.setVisibility(View.VISIBLE);
                } else {
                    mImage_date_shou.setVisibility(View.GONE);
                }
                if (right.size() == ii + 1) {//最后一个
                    mImage_break.setVisibility(View.GONE);
                } else {
                    mImage_break.setVisibility(View.VISIBLE);
                }
                mText_date_rightAmt.setText(StringUtils.nullStrToEmpty(DataTool.myriadFormat(rt.getRight() + "") + "w"));
                mText_date_month.setBackgroundResource(R.drawable.img_device_list_date_middle0);
                mText_date_month.setTextColor(activity.getResources().getColor(R.color.color_AAAAAA));
                mText_date_rightAmt.setTextColor(activity.getResources().getColor(R.color.color_AAAAAA));

            }

            monthLinearLayout.addView(monthView);
        }
    }
}
