package com.calvilix.common;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int PieSelector = 2130968576;
        public static final int TextToProgress = 2130968582;
        public static final int TsColor = 2130968583;
        public static final int TsWidth = 2130968584;
        public static final int TshLong = 2130968585;
        public static final int TtextSize = 2130968586;
        public static final int activationcolor = 2130968623;
        public static final int amplitude = 2130968637;
        public static final int backgroundColor = 2130968670;
        public static final int balltextColor = 2130968697;
        public static final int balltextSize = 2130968698;
        public static final int graphstyle = 2130969148;
        public static final int linemode = 2130969382;
        public static final int lineshowstyle = 2130969383;
        public static final int linestyle = 2130969384;
        public static final int linewidth = 2130969385;
        public static final int lpading = 2130969406;
        public static final int max = 2130969458;
        public static final int movingShowTX = 2130969547;
        public static final int msgMode = 2130969548;
        public static final int normolcolor = 2130969559;
        public static final int outMoving = 2130969570;
        public static final int percent = 2130969593;
        public static final int pieInterColor = 2130969629;
        public static final int pieInterWidth = 2130969630;
        public static final int pointPieOut = 2130969639;
        public static final int progMode = 2130969650;
        public static final int progress = 2130969651;
        public static final int progressColor = 2130969654;
        public static final int progwidth = 2130969664;
        public static final int recRound = 2130969681;
        public static final int scrollable = 2130969731;
        public static final int showCenterAll = 2130969762;
        public static final int showInCenAngle = 2130969765;
        public static final int showLine = 2130969766;
        public static final int showxmsg = 2130969781;
        public static final int showymsg = 2130969782;
        public static final int specialAngle = 2130969808;
        public static final int unit = 2130970125;
        public static final int visiblenums = 2130970142;
    }

    public static final class color {
        private color() {
        }

        public static final int btn_voice_send_text = 2131099687;
        public static final int comment_like = 2131099696;
        public static final int common_background = 2131099697;
        public static final int common_bg_grey = 2131099698;
        public static final int common_card = 2131099699;
        public static final int common_comment_bg = 2131099700;
        public static final int common_divider = 2131099701;
        public static final int common_line = 2131099702;
        public static final int common_main = 2131099703;
        public static final int common_main_sel = 2131099704;
        public static final int common_notice_bg = 2131099705;
        public static final int common_picture_list_text_color = 2131099706;
        public static final int common_picture_selector = 2131099707;
        public static final int common_select = 2131099708;
        public static final int common_statusbar = 2131099709;
        public static final int common_tab_nor = 2131099710;
        public static final int common_text = 2131099711;
        public static final int common_title = 2131099712;
        public static final int common_title_bg = 2131099713;
        public static final int common_title_right = 2131099714;
        public static final int grey_primary = 2131099779;
        public static final int icon_text = 2131099782;
        public static final int progress_bg = 2131100509;
        public static final int progress_end = 2131100510;
        public static final int progress_start = 2131100511;
        public static final int red = 2131100512;
        public static final int sex_edit = 2131100519;
        public static final int text_black = 2131100550;
        public static final int text_grey = 2131100552;
        public static final int text_hint = 2131100553;
        public static final int trans = 2131100556;
        public static final int trans_10 = 2131100557;
        public static final int trans_14 = 2131100558;
        public static final int trans_15 = 2131100559;
        public static final int trans_20 = 2131100560;
        public static final int trans_25 = 2131100561;
        public static final int trans_30 = 2131100562;
        public static final int trans_40 = 2131100563;
        public static final int trans_50 = 2131100564;
        public static final int trans_60 = 2131100565;
        public static final int trans_65 = 2131100566;
        public static final int trans_70 = 2131100567;
        public static final int trans_75 = 2131100568;
        public static final int trans_8 = 2131100569;
        public static final int trans_80 = 2131100570;
        public static final int trans_93 = 2131100571;
        public static final int trans_94 = 2131100572;
        public static final int white = 2131100602;
        public static final int white_16 = 2131100603;
        public static final int white_20 = 2131100604;
        public static final int white_25 = 2131100605;
        public static final int white_30 = 2131100606;
        public static final int white_40 = 2131100607;
        public static final int white_50 = 2131100608;
        public static final int white_60 = 2131100609;
        public static final int white_70 = 2131100610;
        public static final int white_75 = 2131100611;
        public static final int white_80 = 2131100612;
        public static final int white_95 = 2131100613;
        public static final int yellow = 2131100614;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int common_button = 2131165270;
        public static final int common_button_height = 2131165271;
        public static final int common_card_margin = 2131165272;
        public static final int common_card_title = 2131165273;
        public static final int common_content = 2131165274;
        public static final int common_hint = 2131165275;
        public static final int common_im_margin = 2131165276;
        public static final int common_im_time_margin = 2131165277;
        public static final int common_info_height = 2131165278;
        public static final int common_margin = 2131165279;
        public static final int common_title = 2131165280;
        public static final int common_title_height = 2131165281;
        public static final int common_title_right = 2131165282;
        public static final int default_dialog_title = 2131165294;
        public static final int default_dialog_title_btn_textsize = 2131165295;
        public static final int default_dialog_title_padding = 2131165296;
        public static final int default_dialog_title_textsize = 2131165297;
        public static final int default_size_tab = 2131166623;
        public static final int default_title_small = 2131166627;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int arrow_right = 2131230840;
        public static final int chat_setting = 2131230865;
        public static final int close_black_30 = 2131230870;
        public static final int close_dialog_32 = 2131230871;
        public static final int comment_reply_bg = 2131230872;
        public static final int common_back = 2131230873;
        public static final int common_bg = 2131230874;
        public static final int common_button_bg = 2131230875;
        public static final int common_divider = 2131230876;
        public static final int common_empty_white_oval = 2131230877;
        public static final int common_num_oval = 2131230878;
        public static final int common_orange_oval = 2131230879;
        public static final int common_picture_checkbox_selector = 2131230880;
        public static final int common_remind_bg = 2131230881;
        public static final int cuohao = 2131230893;
        public static final int default_portrait = 2131230894;
        public static final int deliver_24 = 2131230895;
        public static final int deliver_left_30 = 2131230896;
        public static final int dream_like_nor = 2131230915;
        public static final int dream_like_sel = 2131230916;
        public static final int empty_data = 2131230951;
        public static final int home_setting = 2131231039;
        public static final int icon_account = 2131231067;
        public static final int icon_comment = 2131231070;
        public static final int icon_jc_weixuan = 2131231073;
        public static final int icon_jc_xuanzhong = 2131231074;
        public static final int icon_like_nor = 2131231077;
        public static final int icon_like_sel = 2131231078;
        public static final int icon_more = 2131231080;
        public static final int icon_nan = 2131231083;
        public static final int icon_nv = 2131231084;
        public static final int icon_share = 2131231090;
        public static final int icon_share_moments = 2131231091;
        public static final int icon_share_qq = 2131231092;
        public static final int icon_share_qzone = 2131231093;
        public static final int icon_share_wechat = 2131231094;
        public static final int image_add = 2131231109;
        public static final int info = 2131231111;
        public static final int like_select = 2131231117;
        public static final int like_unselect = 2131231118;
        public static final int loading = 2131231120;
        public static final int logo_180 = 2131231126;
        public static final int more = 2131231152;
        public static final int more_star = 2131231153;
        public static final int progressbar = 2131231298;
        public static final int round_oval_tans = 2131231299;
        public static final int round_rect_button = 2131231300;
        public static final int round_rect_button_sel = 2131231301;
        public static final int round_rect_button_unenable = 2131231302;
        public static final int round_rect_card = 2131231303;
        public static final int round_rect_card_8 = 2131231304;
        public static final int round_rect_commonbg = 2131231305;
        public static final int round_rect_commoncard_24_top = 2131231306;
        public static final int round_rect_grey = 2131231307;
        public static final int round_rect_main = 2131231309;
        public static final int round_rect_main_90 = 2131231310;
        public static final int round_rect_main_sel_90 = 2131231311;
        public static final int round_rect_red = 2131231312;
        public static final int round_rect_searchtag = 2131231313;
        public static final int round_rect_select_stroke = 2131231314;
        public static final int round_rect_textblack_88 = 2131231316;
        public static final int round_rect_trans75 = 2131231317;
        public static final int round_rect_trans_88 = 2131231318;
        public static final int round_rect_white = 2131231319;
        public static final int round_rect_white60_8 = 2131231320;
        public static final int round_rect_white_20 = 2131231321;
        public static final int round_rect_white_24_top = 2131231322;
        public static final int round_rect_white_60 = 2131231323;
        public static final int round_rect_white_8 = 2131231324;
        public static final int round_rect_white_stroke = 2131231325;
        public static final int shijian = 2131231332;
    }

    public static final class id {
        private id() {
        }

        public static final int add = 2131361894;
        public static final int arrow = 2131361907;
        public static final int aswave = 2131361909;
        public static final int back = 2131361916;
        public static final int bar = 2131361918;
        public static final int broken = 2131361935;
        public static final int button = 2131361951;
        public static final int cancel = 2131361957;
        public static final int chat_remind = 2131361975;
        public static final int close = 2131361989;
        public static final int confirm = 2131361996;
        public static final int curve = 2131362015;
        public static final int dash0 = 2131362019;
        public static final int drawing = 2131362056;
        public static final int empty = 2131362071;
        public static final int everypoint = 2131362079;
        public static final int fromcorner = 2131362163;
        public static final int fromline = 2131362164;
        public static final int image_view = 2131362201;
        public static final int indicator = 2131362214;
        public static final int info = 2131362217;
        public static final int iv_comment = 2131362236;
        public static final int jump0 = 2131362242;
        public static final int line = 2131362255;
        public static final int mode_normal = 2131362317;
        public static final int mode_wave = 2131362318;
        public static final int msg_arrange = 2131362332;
        public static final int msg_stack = 2131362334;
        public static final int name = 2131362361;
        public static final int right = 2131362496;
        public static final int right_icon = 2131362498;
        public static final int section = 2131362539;
        public static final int share_qq = 2131362551;
        public static final int share_qzone = 2131362552;
        public static final int share_wx = 2131362553;
        public static final int share_wx_friend = 2131362554;
        public static final int tag_data = 2131362627;
        public static final int tag_holder = 2131362628;
        public static final int tag_index = 2131362630;
        public static final int tv = 2131362695;
        public static final int tv_title = 2131362720;
        public static final int view_pager = 2131362778;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_photo_list = 2131558454;
        public static final int activity_push = 2131558460;
        public static final int common_dialog_title = 2131558465;
        public static final int common_info = 2131558466;
        public static final int common_remind = 2131558468;
        public static final int common_share_dialog = 2131558469;
        public static final int common_title = 2131558470;
        public static final int empty_view = 2131558493;
        public static final int item_edit_grid_pic = 2131558543;
        public static final int item_edit_pic = 2131558544;
        public static final int item_grid_pic = 2131558546;
        public static final int item_pic = 2131558568;
        public static final int subview_comment = 2131558688;
        public static final int subview_comment_h = 2131558689;
        public static final int subview_dream_like = 2131558690;
        public static final int subview_dream_like_h = 2131558691;
        public static final int subview_like = 2131558692;
        public static final int subview_like_h = 2131558693;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131951653;
        public static final int cancel = 2131951675;
        public static final int chat = 2131951679;
        public static final int close = 2131951682;
        public static final int complete = 2131951686;
        public static final int confirm = 2131951687;
        public static final int delete = 2131951692;
        public static final int edit = 2131951726;
        public static final int female = 2131951784;
        public static final int follow = 2131951785;
        public static final int follow_my = 2131951786;
        public static final int followed = 2131951788;
        public static final int goto_login = 2131951793;
        public static final int hint_follow = 2131951798;
        public static final int hint_like_comment = 2131951799;
        public static final int hint_like_dream = 2131951800;
        public static final int hint_login_comment = 2131951801;
        public static final int hint_sx = 2131951802;
        public static final int hint_unfollow = 2131951803;
        public static final int like_my = 2131951830;
        public static final int male = 2131951855;
        public static final int my_follow = 2131951948;
        public static final int next = 2131951954;
        public static final int personal_birthday = 2131951964;
        public static final int personal_birthday_select = 2131951965;
        public static final int personal_career = 2131951966;
        public static final int personal_city = 2131951967;
        public static final int personal_freemoney = 2131951968;
        public static final int personal_name = 2131951969;
        public static final int personal_sex = 2131951970;
        public static final int photo_indicator = 2131951971;
        public static final int post = 2131952044;
        public static final int prompt = 2131952066;
        public static final int pull_black = 2131952069;
        public static final int report = 2131952077;
        public static final int reset = 2131952078;
        public static final int save = 2131952079;
        public static final int save_local = 2131952080;
        public static final int search = 2131952083;
        public static final int send = 2131952091;
        public static final int share_cancel = 2131952095;
        public static final int share_fail = 2131952096;
        public static final int share_qq = 2131952097;
        public static final int share_qzone = 2131952098;
        public static final int share_success = 2131952099;
        public static final int share_to = 2131952100;
        public static final int share_weixin = 2131952101;
        public static final int share_weixin_friend = 2131952102;
        public static final int submit = 2131952124;
        public static final int tab_chat = 2131952127;
        public static final int tab_home = 2131952128;
        public static final int tab_me = 2131952129;
        public static final int tab_sky = 2131952130;
        public static final int tab_square = 2131952131;
        public static final int time_day = 2131952132;
        public static final int time_day1 = 2131952133;
        public static final int time_hours = 2131952134;
        public static final int time_hours1 = 2131952135;
        public static final int time_minutes = 2131952136;
        public static final int time_month = 2131952137;
        public static final int time_seconds = 2131952138;
        public static final int time_year = 2131952139;
        public static final int un_black = 2131952154;
        public static final int unfollow = 2131952156;
        public static final int view_profile = 2131952158;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2132017164;
        public static final int PictureSelectorStyle = 2132017506;
        public static final int TransparentActivity = 2132017997;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AndroidJgraph = {2130968623, 2130969148, 2130969382, 2130969383, 2130969384, 2130969385, 2130969559, 2130969731, 2130969781, 2130969782, 2130970142};
        public static final int AndroidJgraph_activationcolor = 0;
        public static final int AndroidJgraph_graphstyle = 1;
        public static final int AndroidJgraph_linemode = 2;
        public static final int AndroidJgraph_lineshowstyle = 3;
        public static final int AndroidJgraph_linestyle = 4;
        public static final int AndroidJgraph_linewidth = 5;
        public static final int AndroidJgraph_normolcolor = 6;
        public static final int AndroidJgraph_scrollable = 7;
        public static final int AndroidJgraph_showxmsg = 8;
        public static final int AndroidJgraph_showymsg = 9;
        public static final int AndroidJgraph_visiblenums = 10;
        public static final int[] JProgress = {com.calvilix.common.R.attr.TextToProgress, com.calvilix.common.R.attr.amplitude, com.calvilix.common.R.attr.backgroundColor, com.calvilix.common.R.attr.balltextColor, com.calvilix.common.R.attr.balltextSize, com.calvilix.common.R.attr.max, com.calvilix.common.R.attr.msgMode, com.calvilix.common.R.attr.percent, com.calvilix.common.R.attr.progMode, com.calvilix.common.R.attr.progress, com.calvilix.common.R.attr.progressColor, com.calvilix.common.R.attr.progwidth, com.calvilix.common.R.attr.recRound, com.calvilix.common.R.attr.unit};
        public static final int JProgress_TextToProgress = 0;
        public static final int JProgress_amplitude = 1;
        public static final int JProgress_backgroundColor = 2;
        public static final int JProgress_balltextColor = 3;
        public static final int JProgress_balltextSize = 4;
        public static final int JProgress_max = 5;
        public static final int JProgress_msgMode = 6;
        public static final int JProgress_percent = 7;
        public static final int JProgress_progMode = 8;
        public static final int JProgress_progress = 9;
        public static final int JProgress_progressColor = 10;
        public static final int JProgress_progwidth = 11;
        public static final int JProgress_recRound = 12;
        public static final int JProgress_unit = 13;
        public static final int[] MPieView = {com.calvilix.common.R.attr.PieSelector, com.calvilix.common.R.attr.TsColor, com.calvilix.common.R.attr.TsWidth, com.calvilix.common.R.attr.TshLong, com.calvilix.common.R.attr.TtextSize, com.calvilix.common.R.attr.lpading, com.calvilix.common.R.attr.movingShowTX, com.calvilix.common.R.attr.outMoving, com.calvilix.common.R.attr.pieInterColor, com.calvilix.common.R.attr.pieInterWidth, com.calvilix.common.R.attr.pointPieOut, com.calvilix.common.R.attr.showCenterAll, com.calvilix.common.R.attr.showInCenAngle, com.calvilix.common.R.attr.showLine, com.calvilix.common.R.attr.specialAngle};
        public static final int MPieView_PieSelector = 0;
        public static final int MPieView_TsColor = 1;
        public static final int MPieView_TsWidth = 2;
        public static final int MPieView_TshLong = 3;
        public static final int MPieView_TtextSize = 4;
        public static final int MPieView_lpading = 5;
        public static final int MPieView_movingShowTX = 6;
        public static final int MPieView_outMoving = 7;
        public static final int MPieView_pieInterColor = 8;
        public static final int MPieView_pieInterWidth = 9;
        public static final int MPieView_pointPieOut = 10;
        public static final int MPieView_showCenterAll = 11;
        public static final int MPieView_showInCenAngle = 12;
        public static final int MPieView_showLine = 13;
        public static final int MPieView_specialAngle = 14;
    }
}
