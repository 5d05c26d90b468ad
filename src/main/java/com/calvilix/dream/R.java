package com.calvilix.dream;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int ad = 2131361893;
        public static final int bg = 2131361925;
        public static final int btn_close = 2131361942;
        public static final int btn_comment = 2131361943;
        public static final int btn_like = 2131361946;
        public static final int btn_share = 2131361948;
        public static final int btn_zan = 2131361949;
        public static final int button = 2131361951;
        public static final int cancel = 2131361957;
        public static final int comment_input = 2131361992;
        public static final int comment_num = 2131361993;
        public static final int content = 2131362000;
        public static final int cover = 2131362012;
        public static final int delete = 2131362027;
        public static final int dream = 2131362057;
        public static final int dream_browse = 2131362058;
        public static final int empty = 2131362071;
        public static final int expand = 2131362130;
        public static final int follow = 2131362157;
        public static final int fragment = 2131362160;
        public static final int image = 2131362195;
        public static final int input_mask = 2131362219;
        public static final int isMain = 2131362223;
        public static final int isOpen = 2131362224;
        public static final int isRedmind = 2131362225;
        public static final int list = 2131362259;
        public static final int ll_comment = 2131362262;
        public static final int ll_content = 2131362263;
        public static final int ll_info = 2131362265;
        public static final int ll_title = 2131362268;
        public static final int magic_indicator = 2131362280;
        public static final int mask = 2131362283;
        public static final int more = 2131362329;
        public static final int photos = 2131362427;
        public static final int post = 2131362447;
        public static final int progress = 2131362456;
        public static final int recommend = 2131362473;
        public static final int recycler_info = 2131362478;
        public static final int recycler_remind = 2131362479;
        public static final int recycler_tag = 2131362480;
        public static final int recycler_view = 2131362481;
        public static final int refreshLayout = 2131362482;
        public static final int refreshlayout = 2131362483;
        public static final int remind = 2131362484;
        public static final int remind_option = 2131362485;
        public static final int remind_period = 2131362486;
        public static final int remind_time = 2131362488;
        public static final int reply_comment = 2131362491;
        public static final int report = 2131362492;
        public static final int rl_cover = 2131362502;
        public static final int root = 2131362503;
        public static final int scroll = 2131362521;
        public static final int search = 2131362527;
        public static final int seek_bar = 2131362540;
        public static final int select_image = 2131362543;
        public static final int send = 2131362546;
        public static final int send_mask = 2131362547;
        public static final int spin_kit = 2131362578;
        public static final int star = 2131362597;
        public static final int sug_recode_line = 2131362614;
        public static final int tag = 2131362621;
        public static final int tag_add = 2131362626;
        public static final int text_length = 2131362653;
        public static final int time = 2131362665;
        public static final int time_progress = 2131362666;
        public static final int title = 2131362668;
        public static final int title_length = 2131362672;
        public static final int view_pager = 2131362778;

        private id() {
        }
    }

    public static final class style {
        public static final int comment_dialog_style = 2132018384;
        public static final int star_dialog_style = 2132018391;

        private style() {
        }
    }

    public static final class array {
        public static final int browse_title = 2130903040;
        public static final int dream_expired_menu = 2130903043;
        public static final int dream_menu = 2130903044;
        public static final int dream_stop_menu = 2130903045;
        public static final int remind_period = 2130903054;

        private array() {
        }
    }

    public static final class layout {
        public static final int activity_dream_add = 2131558433;
        public static final int activity_dream_browse = 2131558434;
        public static final int activity_dream_details = 2131558435;
        public static final int activity_dream_details_header = 2131558436;
        public static final int activity_dream_marker = 2131558437;
        public static final int activity_dream_search = 2131558438;
        public static final int activity_dream_setting = 2131558439;
        public static final int activity_dream_star = 2131558440;
        public static final int activity_dream_star_header = 2131558441;
        public static final int dialog_show_score = 2131558492;
        public static final int fragment_browse = 2131558508;
        public static final int fragment_comment_list = 2131558511;
        public static final int fragment_dream = 2131558512;
        public static final int fragment_dream_add_complete = 2131558513;
        public static final int fragment_dream_add_first = 2131558514;
        public static final int fragment_dream_add_post = 2131558515;
        public static final int fragment_dream_add_second = 2131558516;
        public static final int fragment_home = 2131558518;
        public static final int fragment_search_recommend = 2131558527;
        public static final int fragment_search_recommend_header = 2131558528;
        public static final int item_comment = 2131558535;
        public static final int item_comment_input = 2131558536;
        public static final int item_commented = 2131558537;
        public static final int item_dream_marker = 2131558539;
        public static final int item_dream_markerbo = 2131558540;
        public static final int item_dream_tag = 2131558541;
        public static final int item_dreambo = 2131558542;
        public static final int item_replied = 2131558570;
        public static final int item_search = 2131558572;

        private layout() {
        }
    }

    public static final class raw {
        public static final int planet = 2131886081;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951653;
        public static final int author = 2131951656;
        public static final int author_like = 2131951657;
        public static final int comment = 2131951683;
        public static final int comment_hint = 2131951684;
        public static final int dream_add_title = 2131951699;
        public static final int dream_countdown = 2131951700;
        public static final int dream_cover = 2131951701;
        public static final int dream_cover_hint = 2131951702;
        public static final int dream_main = 2131951704;
        public static final int dream_main1 = 2131951705;
        public static final int dream_main_text = 2131951706;
        public static final int dream_marker_content_hint = 2131951707;
        public static final int dream_marker_last_comment = 2131951708;
        public static final int dream_marker_last_comment_hint = 2131951709;
        public static final int dream_marker_last_content = 2131951710;
        public static final int dream_marker_last_content_hint = 2131951711;
        public static final int dream_marker_title = 2131951712;
        public static final int dream_open = 2131951713;
        public static final int dream_progress_title = 2131951714;
        public static final int dream_recommend_hint = 2131951715;
        public static final int dream_recommend_hint1 = 2131951716;
        public static final int dream_recommend_title = 2131951717;
        public static final int dream_remind = 2131951718;
        public static final int dream_remind_period = 2131951719;
        public static final int dream_remind_time = 2131951720;
        public static final int dream_search_hint = 2131951722;
        public static final int dream_tag_add = 2131951723;
        public static final int dream_time = 2131951724;
        public static final int dream_title_hint = 2131951725;
        public static final int goto_video_ad = 2131951794;
        public static final int home_title = 2131951811;
        public static final int look_more = 2131951838;
        public static final int moment_add_title = 2131951879;
        public static final int moment_detail_title = 2131951882;
        public static final int progress = 2131952064;
        public static final int progress_0 = 2131952065;
        public static final int reply = 2131952076;
        public static final int search_info = 2131952084;
        public static final int search_remind = 2131952086;
        public static final int search_tag = 2131952087;
        public static final int show_score_num = 2131952103;

        private string() {
        }
    }

    public static final class color {
        public static final int dream_progress = 2131099758;
        public static final int dream_status_complete = 2131099759;
        public static final int dream_status_fail = 2131099760;
        public static final int dream_status_main = 2131099761;
        public static final int dream_status_processing = 2131099762;
        public static final int dream_status_stop = 2131099763;
        public static final int star_dream_progress = 2131100520;
        public static final int tag_gongzuo = 2131100528;
        public static final int tag_gongzuo_bg = 2131100529;
        public static final int tag_jiankang = 2131100530;
        public static final int tag_jiankang_bg = 2131100531;
        public static final int tag_jiaoyou = 2131100532;
        public static final int tag_jiaoyou_bg = 2131100533;
        public static final int tag_jiating = 2131100534;
        public static final int tag_jiating_bg = 2131100535;
        public static final int tag_mengxiang = 2131100536;
        public static final int tag_mengxiang_bg = 2131100537;
        public static final int tag_other = 2131100538;
        public static final int tag_other_bg = 2131100539;
        public static final int tag_qinggan = 2131100540;
        public static final int tag_qinggan_bg = 2131100541;
        public static final int tag_shenghuo = 2131100542;
        public static final int tag_shenghuo_bg = 2131100543;
        public static final int tag_xingqu = 2131100544;
        public static final int tag_xingqu_bg = 2131100545;
        public static final int tag_xuexi = 2131100546;
        public static final int tag_xuexi_bg = 2131100547;
        public static final int tag_yundong = 2131100548;
        public static final int tag_yundong_bg = 2131100549;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cover_gongzuo = 2131230882;
        public static final int cover_jiankang = 2131230883;
        public static final int cover_jiaoyou = 2131230884;
        public static final int cover_jiating = 2131230885;
        public static final int cover_mengxiang = 2131230886;
        public static final int cover_other = 2131230887;
        public static final int cover_qinggan = 2131230888;
        public static final int cover_shenghuo = 2131230889;
        public static final int cover_xingqu = 2131230890;
        public static final int cover_xuexi = 2131230891;
        public static final int cover_yundong = 2131230892;
        public static final int dream_add_1 = 2131230910;
        public static final int dream_default = 2131230914;
        public static final int dream_main = 2131230917;
        public static final int dream_status_complete = 2131230927;
        public static final int dream_status_fail = 2131230928;
        public static final int dream_status_main = 2131230929;
        public static final int dream_status_stop = 2131230930;
        public static final int dreamstar_achievement = 2131230935;
        public static final int dreamstar_dream = 2131230936;
        public static final int dreamstar_dreammask = 2131230937;
        public static final int dreamview_bg = 2131230938;
        public static final int dreamview_constellation1 = 2131230940;
        public static final int dreamview_constellation2 = 2131230941;
        public static final int dreamview_constellation3 = 2131230942;
        public static final int dreamview_constellation4 = 2131230943;
        public static final int dreamview_fg = 2131230944;
        public static final int dreamview_floor = 2131230945;
        public static final int dreamview_halo = 2131230946;
        public static final int dreamview_littlestars = 2131230947;
        public static final int dreamview_moon = 2131230948;
        public static final int dreamview_score = 2131230949;
        public static final int dreamview_spire = 2131230950;
        public static final int jiahao = 2131231116;
        public static final int xingxin_fen = 2131231397;
        public static final int xingxing_bianyuan = 2131231398;
        public static final int yuan1 = 2131231400;
        public static final int yuan2 = 2131231401;
        public static final int chat_bg = 2131230863;
        public static final int chat_icon = 2131230864;
        public static final int dialog_show_light = 2131230903;
        public static final int dialog_show_score = 2131230904;
        public static final int dialog_show_zhuangshi = 2131230905;
        public static final int dream_add = 2131230909;
        public static final int dream_camera = 2131230911;
        public static final int dream_private = 2131230920;
        public static final int dream_report = 2131230921;
        public static final int dreambo_status_main = 2131230933;
        public static final int dreambo_status_main_details = 2131230934;
        public static final int dreamview_bottom = 2131230939;
        public static final int gongkai = 2131231037;
        public static final int icon_author_bg = 2131231068;
        public static final int icon_authorlike_bg = 2131231069;
        public static final int search_shanchu = 2131231327;
        public static final int sousuo_hint = 2131231336;
        public static final int seek_dream_process = 2131231328;
        public static final int seek_dream_thumb = 2131231329;
        public static final int simi = 2131231334;
        public static final int sousuo = 2131231335;

        private drawable() {
        }
    }
}
