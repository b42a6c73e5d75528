package com.yf.module_bean;

public final class R {

    public static final class attr {
        public static final int wheelview_dividerColor = 2130969382;
        public static final int wheelview_gravity = 2130969383;
        public static final int wheelview_lineSpacingMultiplier = 2130969384;
        public static final int wheelview_textColorCenter = 2130969385;
        public static final int wheelview_textColorOut = 2130969386;
        public static final int wheelview_textSize = 2130969387;
    }

    public static final class color {
        public static final int pickerview_bgColor_default = 2131099953;
        public static final int pickerview_bgColor_overlay = 2131099954;
        public static final int pickerview_bg_topbar = 2131099955;
        public static final int pickerview_timebtn_nor = 2131099956;
        public static final int pickerview_timebtn_pre = 2131099957;
        public static final int pickerview_topbar_title = 2131099958;
        public static final int pickerview_wheelview_textcolor_center = 2131099959;
        public static final int pickerview_wheelview_textcolor_divider = 2131099960;
        public static final int pickerview_wheelview_textcolor_out = 2131099961;
    }

    public static final class dimen {
        public static final int def_height = 2131165278;
        public static final int dp_10 = 2131165329;
        public static final int dp_4 = 2131165628;
        public static final int dp_40 = 2131165629;
        public static final int pickerview_textsize = 2131165852;
        public static final int pickerview_topbar_btn_textsize = 2131165853;
        public static final int pickerview_topbar_height = 2131165854;
        public static final int pickerview_topbar_padding = 2131165855;
        public static final int pickerview_topbar_title_textsize = 2131165856;
        public static final int sp_14 = 2131165873;
    }

    public static final class drawable {
        public static final int brvah_sample_footer_loading = 2131230820;
        public static final int brvah_sample_footer_loading_progress = 2131230821;
        public static final int selector_pickerview_btn = 2131231073;
    }

    public static final class id {
        public static final int BaseQuickAdapter_databinding_support = 2131296257;
        public static final int BaseQuickAdapter_dragging_support = 2131296258;
        public static final int BaseQuickAdapter_swiping_support = 2131296259;
        public static final int BaseQuickAdapter_viewholder_support = 2131296260;
        public static final int btnCancel = 2131296338;
        public static final int btnSubmit = 2131296339;
        public static final int center = 2131296387;
        public static final int content_container = 2131296417;
        public static final int day = 2131296426;
        public static final int hour = 2131296540;
        public static final int left = 2131296656;
        public static final int load_more_load_end_view = 2131296686;
        public static final int load_more_load_fail_view = 2131296687;
        public static final int load_more_loading_view = 2131296688;
        public static final int loading_progress = 2131296689;
        public static final int loading_text = 2131296690;
        public static final int min = 2131296910;
        public static final int month = 2131296913;
        public static final int options1 = 2131296931;
        public static final int options2 = 2131296932;
        public static final int options3 = 2131296933;
        public static final int optionspicker = 2131296934;
        public static final int outmost_container = 2131296937;
        public static final int right = 2131297013;
        public static final int rv_topbar = 2131297046;
        public static final int second = 2131297096;
        public static final int timepicker = 2131297162;
        public static final int tvTitle = 2131297204;
        public static final int tv_prompt = 2131297256;
        public static final int year = 2131297342;
    }

    public static final class integer {
        public static final int animation_default_duration = 2131361794;
    }

    public static final class layout {
        public static final int brvah_quick_view_load_more = 2131492965;
        public static final int include_pickerview_topbar = 2131493021;
        public static final int layout_basepickerview = 2131493029;
        public static final int pickerview_options = 2131493068;
        public static final int pickerview_time = 2131493069;
    }

    public static final class string {
        public static final int app_name = 2131689664;
        public static final int brvah_app_name = 2131689682;
        public static final int brvah_load_end = 2131689683;
        public static final int brvah_load_failed = 2131689684;
        public static final int brvah_loading = 2131689685;
        public static final int pickerview_cancel = 2131689997;
        public static final int pickerview_day = 2131689998;
        public static final int pickerview_hours = 2131689999;
        public static final int pickerview_minutes = 2131690000;
        public static final int pickerview_month = 2131690001;
        public static final int pickerview_seconds = 2131690002;
        public static final int pickerview_submit = 2131690003;
        public static final int pickerview_year = 2131690004;
    }

    public static final class style {
        public static final int custom_dialog2 = 2131755532;
        public static final int picker_view_scale_anim = 2131755540;
        public static final int picker_view_slide_anim = 2131755541;
    }

    public static final class anim {
        public static final int pickerview_dialog_scale_in = 2130771987;
        public static final int pickerview_dialog_scale_out = 2130771988;
        public static final int pickerview_slide_in_bottom = 2130771989;
        public static final int pickerview_slide_out_bottom = 2130771990;
    }

    public static final class styleable {
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_gravity = 1;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 2;
        public static final int pickerview_wheelview_textColorCenter = 3;
        public static final int pickerview_wheelview_textColorOut = 4;
        public static final int pickerview_wheelview_textSize = 5;
        public static final int[] pickerview = {R.attr.wheelview_dividerColor, R.attr.wheelview_gravity, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter, R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};
    }
}
