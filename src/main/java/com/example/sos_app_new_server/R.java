package com.example.sos_app_new_server;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int blink = 2130968588;
    }

    public static final class attr {
        private attr() {}

        public static final int appWidgetInnerRadius = 2130903100;
        public static final int appWidgetPadding = 2130903101;
        public static final int appWidgetRadius = 2130903102;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131034145;
        public static final int button_gray = 2131034152;
        public static final int lable_color = 2131034220;
        public static final int light_blue_200 = 2131034221;
        public static final int light_blue_50 = 2131034222;
        public static final int light_blue_600 = 2131034223;
        public static final int light_blue_900 = 2131034224;
        public static final int pressed = 2131034881;
        public static final int purple_200 = 2131034890;
        public static final int purple_500 = 2131034891;
        public static final int purple_700 = 2131034892;
        public static final int teal_200 = 2131034905;
        public static final int teal_700 = 2131034906;
        public static final int white = 2131034909;
    }

    public static final class dimen {
        private dimen() {}

        public static final int widget_margin = 2131100452;
    }

    public static final class drawable {
        private drawable() {}

        public static final int about_app = 2131165304;
        public static final int app_widget_background = 2131165305;
        public static final int app_widget_inner_view_background = 2131165306;
        public static final int baseline_add_location_alt_24 = 2131165309;
        public static final int baseline_apps_24 = 2131165310;
        public static final int baseline_call_24 = 2131165311;
        public static final int baseline_email_24 = 2131165312;
        public static final int baseline_feedback_24 = 2131165313;
        public static final int baseline_password_24 = 2131165314;
        public static final int baseline_perm_identity_24 = 2131165315;
        public static final int contact_us = 2131165343;
        public static final int dprimg = 2131165349;
        public static final int emergency_rescue = 2131165350;
        public static final int example_appwidget_preview = 2131165351;
        public static final int feedback = 2131165352;
        public static final int group = 2131165355;
        public static final int ic_launcher_background = 2131165366;
        public static final int ic_launcher_foreground = 2131165367;
        public static final int instructions = 2131165377;
        public static final int location = 2131165378;
        public static final int logout = 2131165379;
        public static final int profile = 2131165452;
        public static final int rap_final_home_icon = 2131165453;
        public static final int rap_gray = 2131165454;
        public static final int raplogo = 2131165455;
        public static final int rapn = 2131165456;
        public static final int rappp = 2131165457;
        public static final int rapremovebg = 2131165458;
        public static final int rapwhite = 2131165459;
        public static final int round_shape = 2131165460;
        public static final int rounded_bg = 2131165461;
        public static final int rounded_button = 2131165462;
        public static final int rounded_button_circle = 2131165463;
        public static final int rounded_button_circle_pressed = 2131165464;
        public static final int rounded_button_menu = 2131165465;
        public static final int rounded_button_state = 2131165466;
        public static final int rounded_edittext = 2131165467;
        public static final int sos = 2131165468;
        public static final int sos_homepage = 2131165469;
        public static final int sos_update = 2131165470;
    }

    public static final class id {
        private id() {}

        public static final int btnSendFeedback = 2131230821;
        public static final int btn_Rescuer = 2131230822;
        public static final int btn_Rescuer_submit_profile = 2131230823;
        public static final int btn_forget_submit = 2131230824;
        public static final int btn_home_menu = 2131230825;
        public static final int btn_home_stop = 2131230826;
        public static final int btn_login_submit = 2131230827;
        public static final int btn_rescuer_profile = 2131230828;
        public static final int btn_rescuer_submit = 2131230829;
        public static final int card1 = 2131230834;
        public static final int card2 = 2131230835;
        public static final int card3 = 2131230836;
        public static final int card4 = 2131230837;
        public static final int card5 = 2131230838;
        public static final int card6 = 2131230839;
        public static final int card7 = 2131230840;
        public static final int card8 = 2131230841;
        public static final int etFeedbackMessage = 2131230921;
        public static final int etSubject = 2131230922;
        public static final int etUserMobile = 2131230923;
        public static final int etUserName = 2131230924;
        public static final int et_rescuer_address = 2131230925;
        public static final int et_rescuer_address_profile = 2131230926;
        public static final int et_rescuer_email = 2131230927;
        public static final int et_rescuer_email_profile = 2131230928;
        public static final int et_rescuer_id = 2131230929;
        public static final int et_rescuer_id_forget_password = 2131230930;
        public static final int et_rescuer_id_profile = 2131230931;
        public static final int et_rescuer_mno = 2131230932;
        public static final int et_rescuer_mno_profile = 2131230933;
        public static final int et_rescuer_name = 2131230934;
        public static final int et_rescuer_name_profile = 2131230935;
        public static final int et_rescuer_password = 2131230936;
        public static final int et_rescuer_password_profile = 2131230937;
        public static final int et_user_password = 2131230938;
        public static final int id = 2131230979;
        public static final int imageView = 2131230984;
        public static final int img_email = 2131230985;
        public static final int img_mno = 2131230986;
        public static final int img_mno1 = 2131230987;
        public static final int img_placeholder = 2131230988;
        public static final int img_website = 2131230989;
        public static final int lati = 2131231001;
        public static final int lng = 2131231012;
        public static final int name = 2131231075;
        public static final int profile_image = 2131231131;
        public static final int recyclerView = 2131231137;
        public static final int rescuer_account = 2131231139;
        public static final int sos_inout_status = 2131231188;
        public static final int tv_file_location = 2131231263;
        public static final int tv_location_id = 2131231264;
        public static final int tv_location_name = 2131231265;
        public static final int tv_mobile_number = 2131231266;
        public static final int tv_rescuer_forget_password = 2131231267;
        public static final int tv_rescuer_id = 2131231268;
        public static final int tv_rescuer_name = 2131231269;
        public static final int tv_rescuer_signin = 2131231270;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_about_app = 2131427356;
        public static final int activity_conatct_us = 2131427357;
        public static final int activity_feedback = 2131427358;
        public static final int activity_flash = 2131427359;
        public static final int activity_forget_password = 2131427360;
        public static final int activity_groups = 2131427361;
        public static final int activity_home = 2131427362;
        public static final int activity_instruction = 2131427363;
        public static final int activity_location = 2131427364;
        public static final int activity_login_activty = 2131427365;
        public static final int activity_main = 2131427366;
        public static final int activity_menu = 2131427367;
        public static final int activity_profile = 2131427368;
        public static final int activity_rescuer_account = 2131427369;
        public static final int activity_sos_rap_user = 2131427370;
        public static final int home_widgets = 2131427387;
        public static final int rescuer_card = 2131427447;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;
    }

    public static final class raw {
        private raw() {}

        public static final int alaram = 2131689472;
        public static final int beep = 2131689473;
        public static final int checkbox = 2131689474;
        public static final int food_delivery = 2131689475;
        public static final int off = 2131689476;
        public static final int sos = 2131689477;
        public static final int sss = 2131689478;
    }

    public static final class string {
        private string() {}

        public static final int add_widget = 2131755035;
        public static final int app_name = 2131755037;
        public static final int app_widget_description = 2131755038;
        public static final int appwidget_text = 2131755040;
    }

    public static final class style {
        private style() {}

        public static final int Theme_SOS_RAP_user = 2131821172;
        public static final int Theme_SOS_RAP_user_AppWidgetContainer = 2131821173;
        public static final int Theme_SOS_RAP_user_AppWidgetContainerParent = 2131821174;
        public static final int Widget_SOS_RAP_user_AppWidget_Container = 2131821672;
        public static final int Widget_SOS_RAP_user_AppWidget_InnerView = 2131821673;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AppWidgetAttrs = {
                2130903100, // appWidgetInnerRadius
                2130903101, // appWidgetPadding
                2130903102  // appWidgetRadius
        };
        public static final int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static final int AppWidgetAttrs_appWidgetPadding = 1;
        public static final int AppWidgetAttrs_appWidgetRadius = 2;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int home_widgets_info = 2131951618;
        public static final int network_security_config = 2131951619;
    }
}
