package com.calvilix.im;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int activity_chat_list = 2131558430;
        public static final int activity_msg = 2131558453;
        public static final int chat_list_header = 2131558464;
        public static final int expand_emoji_layout = 2131558505;
        public static final int expand_layout = 2131558506;
        public static final int expand_more_layout = 2131558507;
        public static final int fragment_chat_list = 2131558510;
        public static final int item_chat = 2131558534;
        public static final int item_emoji = 2131558545;
        public static final int item_msg_audio = 2131558551;
        public static final int item_msg_audio_opposite = 2131558552;
        public static final int item_msg_audio_own = 2131558553;
        public static final int item_msg_common_opposite = 2131558554;
        public static final int item_msg_common_other = 2131558555;
        public static final int item_msg_common_own = 2131558556;
        public static final int item_msg_image_opposite = 2131558557;
        public static final int item_msg_image_own = 2131558558;
        public static final int item_msg_none_opposite = 2131558559;
        public static final int item_msg_none_own = 2131558560;
        public static final int item_msg_nothing = 2131558561;
        public static final int item_msg_recall = 2131558562;
        public static final int item_msg_system = 2131558563;
        public static final int item_msg_text_opposite = 2131558564;
        public static final int item_msg_text_own = 2131558565;
        public static final int item_msg_video_opposite = 2131558566;
        public static final int item_msg_video_own = 2131558567;
        public static final int layout_input = 2131558577;
        public static final int msg_tips = 2131558601;
        public static final int record_view_layout = 2131558680;

        private layout() {
        }
    }

    public static final class id {
        public static final int all_read = 2131361899;
        public static final int back = 2131361916;
        public static final int background = 2131361917;
        public static final int chat_list = 2131361973;
        public static final int container = 2131361999;
        public static final int content = 2131362000;
        public static final int content_layout = 2131362003;
        public static final int delete = 2131362027;
        public static final int emoji = 2131362070;
        public static final int follow_my = 2131362158;
        public static final int head = 2131362176;
        public static final int image = 2131362195;
        public static final int img_voice_status_anim_me = 2131362207;
        public static final int img_voice_status_anim_you = 2131362208;
        public static final int img_voice_status_me = 2131362209;
        public static final int img_voice_status_you = 2131362210;
        public static final int input = 2131362218;
        public static final int invite = 2131362221;
        public static final int like = 2131362254;
        public static final int mask = 2131362283;
        public static final int mic = 2131362312;
        public static final int more = 2131362329;
        public static final int msgNum = 2131362331;
        public static final int msg_send = 2131362333;
        public static final int my_follow = 2131362360;
        public static final int not_disturb = 2131362380;
        public static final int post_voice_record = 2131362449;
        public static final int progress = 2131362456;
        public static final int progress_me = 2131362460;
        public static final int progress_you = 2131362462;
        public static final int record_layout = 2131362474;
        public static final int record_view = 2131362475;
        public static final int recall = 2131362472;
        public static final int recycler_view = 2131362481;
        public static final int refreshLayout = 2131362482;
        public static final int remind_text = 2131362487;
        public static final int reply = 2131362490;
        public static final int resend = 2131362494;
        public static final int switch_model = 2131362618;
        public static final int tex_voice_duration_me = 2131362640;
        public static final int tex_voice_duration_you = 2131362641;
        public static final int time = 2131362665;
        public static final int title = 2131362668;
        public static final int vol = 2131362789;
        public static final int zxh = 2131362810;

        private id() {
        }
    }

    public static final class drawable {
        public static final int chat_audio_opposite_bg = 2131230861;
        public static final int chat_audio_own_bg = 2131230862;
        public static final int chat_text_none_opposite_bg = 2131230866;
        public static final int chat_text_none_own_bg = 2131230867;
        public static final int icon1_voice_chat_me = 2131231061;
        public static final int icon1_voice_chat_you = 2131231062;
        public static final int icon2_voice_chat_me = 2131231063;
        public static final int icon2_voice_chat_you = 2131231064;
        public static final int icon3_voice_chat_me = 2131231065;
        public static final int icon3_voice_chat_you = 2131231066;
        public static final int icon_follow_me = 2131231072;
        public static final int icon_like = 2131231076;
        public static final int icon_message_miss = 2131231079;
        public static final int icon_my_follow = 2131231082;
        public static final int icon_remind_voice_delete = 2131231085;
        public static final int icon_remind_voice_mic_left = 2131231086;
        public static final int icon_remind_voice_mic_right = 2131231087;
        public static final int icon_remind_voice_warning = 2131231088;
        public static final int icon_reply = 2131231089;
        public static final int icon_sx_allread = 2131231095;
        public static final int icon_sx_biaoqing_nor = 2131231096;
        public static final int icon_sx_jiahao = 2131231097;
        public static final int icon_sx_jianpan = 2131231098;
        public static final int icon_sx_tupian = 2131231099;
        public static final int icon_sx_yuyin = 2131231100;
        public static final int icon_sx_zhaoxiang = 2131231101;
        public static final int im_sending = 2131231106;
        public static final int im_voice_play_anim_l = 2131231107;
        public static final int im_voice_play_anim_r = 2131231108;
        public static final int load_chat_fs = 2131231119;
        public static final int msg_system_bg = 2131231154;
        public static final int msg_text_opposite_boy_bg = 2131231155;
        public static final int msg_text_opposite_girl_bg = 2131231156;
        public static final int msg_text_own_bg = 2131231157;
        public static final int msg_tips = 2131231158;
        public static final int not_disturb_nor = 2131231197;
        public static final int not_disturb_sel = 2131231198;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951653;
        public static final int comment_reply = 2131951685;
        public static final int disk_full = 2131951696;
        public static final int format_voice_time = 2131951789;
        public static final int im_title = 2131951813;
        public static final int mark_top = 2131951856;
        public static final int post_record_release = 2131952045;
        public static final int post_record_short = 2131952046;
        public static final int post_record_up_remind = 2131952047;
        public static final int post_text_hint = 2131952048;
        public static final int post_voice_press = 2131952049;
        public static final int post_voice_release = 2131952050;
        public static final int recall = 2131952073;
        public static final int recall_other = 2131952074;
        public static final int recall_self = 2131952075;
        public static final int un_match = 2131952155;
        public static final int unmark_top = 2131952157;

        private string() {
        }
    }
}
