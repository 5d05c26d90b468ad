package com.calvilix.profile;

public final class R {
    private R() {
    }
    public static final class array {
        /**
         * <p>String[]</p>
         */
        public final static int chat_title=0x7f030001;
        /**
         * <p>String[]</p>
         */
        public final static int contribution_menu=0x7f030002;
        /**
         * <p>String[]</p>
         */
        public final static int follow_title=0x7f030008;
        /**
         * <p>String[]</p>
         */
        public final static int followed_title=0x7f030009;
        /**
         * <p>String[]</p>
         */
        public final static int liked_title=0x7f03000a;
        /**
         * <p>String[]</p>
         */
        public final static int profile_detail_title=0x7f03000d;
        /**
         * <p>String[]</p>
         */
        public final static int score_menu=0x7f03000f;
        private array() {
        }
    }

    public static final class color {
        private color() {
        }
        /**
         * <p>Color</p>
         */
        public final static int text_color_profile_follow=0x7f060387;
    }

    public static final class drawable {
        /**
         * <p>Drawable</p>
         */
        public final static int bg_login=0x7f08007b;
        /**
         * <p>Drawable</p>
         */
        public final static int bg_profile_follow=0x7f08007d;
        /**
         * <p>Drawable</p>
         */
        public final static int bg_profile_other=0x7f08007e;
        /**
         * <p>Drawable</p>
         */
        public final static int btn_phonelogin_back=0x7f080085;
        /**
         * <p>Drawable</p>
         */
        public final static int btn_phonelogin_nor=0x7f080086;
        /**
         * <p>Drawable</p>
         */
        public final static int btn_phonelogin_sel=0x7f080087;
        /**
         * <p>Drawable</p>
         */
        public final static int btn_sex_edit=0x7f08008c;
        /**
         * <p>Drawable</p>
         */
        public final static int deltail_score_icon=0x7f0800b1;
        /**
         * <p>Drawable</p>
         */
        public final static int drawable_profile_follow=0x7f0800bb;
        /**
         * <p>Drawable</p>
         */
        public final static int drawable_profile_sx=0x7f0800bc;
        /**
         * <p>Drawable</p>
         */
        public final static int dream_score=0x7f0800ca;
        /**
         * <p>Drawable</p>
         */
        public final static int icon_date_camera=0x7f08015f;
        /**
         * <p>Drawable</p>
         */
        public final static int icon_jiechu=0x7f080163;
        /**
         * <p>Drawable</p>
         */
        public final static int icon_zly_gz=0x7f08017e;
        /**
         * <p>Drawable</p>
         */
        public final static int icon_zly_sx=0x7f08017f;
        /**
         * <p>Drawable</p>
         */
        public final static int icon_zly_sx_nor=0x7f080180;
        /**
         * <p>Drawable</p>
         */
        public final static int icon_zly_ygz_2=0x7f080181;
        /**
         * <p>Drawable</p>
         */
        public final static int input_bg=0x7f080188;
        /**
         * <p>Drawable</p>
         */
        public final static int invite_friend=0x7f080189;
        /**
         * <p>Drawable</p>
         */
        public final static int login_info_hint=0x7f080191;
        /**
         * <p>Drawable</p>
         */
        public final static int login_invite=0x7f080192;
        /**
         * <p>Drawable</p>
         */
        public final static int login_phone=0x7f080193;
        /**
         * <p>Drawable</p>
         */
        public final static int login_vcode=0x7f080194;
        /**
         * <p>Drawable</p>
         */
        public final static int phone_login_btn=0x7f0801ec;
        /**
         * <p>Drawable</p>
         */
        public final static int profile_arrow=0x7f08023e;
        /**
         * <p>Drawable</p>
         */
        public final static int profile_camera=0x7f08023f;
        /**
         * <p>Drawable</p>
         */
        public final static int profile_header_bg=0x7f080240;
        /**
         * <p>Drawable</p>
         */
        public final static int profile_info_bg=0x7f080241;
        /**
         * <p>Drawable</p>
         */
        public final static int round_rect_login=0x7f08024c;
        /**
         * <p>Drawable</p>
         */
        public final static int round_rect_sex=0x7f080253;
        /**
         * <p>Drawable</p>
         */
        public final static int score_detail_bg=0x7f08025e;
        /**
         * <p>Drawable</p>
         */
        public final static int shezhi=0x7f080263;
        /**
         * <p>Drawable</p>
         */
        public final static int upload_portrait=0x7f08029f;
        /**
         * <p>Drawable</p>
         */
        public final static int vcode_bg=0x7f0802a0;
        /**
         * <p>Drawable</p>
         */
        public final static int vcode_btn=0x7f0802a1;
        /**
         * <p>Drawable</p>
         */
        public final static int vcode_nor_btn=0x7f0802a2;
        /**
         * <p>Drawable</p>
         */
        public final static int vcode_yes_btn=0x7f0802a3;
        private drawable() {
        }
    }

    public static final class id {
        /**
         * <p>ID</p>
         */
        public final static int appBar=0x7f0a0071;
        /**
         * <p>ID</p>
         */
        public final static int birthday=0x7f0a0086;
        /**
         * <p>ID</p>
         */
        public final static int btn_agree=0x7f0a0094;
        /**
         * <p>ID</p>
         */
        public final static int btn_disagree=0x7f0a0099;
        /**
         * <p>ID</p>
         */
        public final static int career=0x7f0a00a9;
        /**
         * <p>ID</p>
         */
        public final static int chat=0x7f0a00b4;
        /**
         * <p>ID</p>
         */
        public final static int check=0x7f0a00b8;
        /**
         * <p>ID</p>
         */
        public final static int city=0x7f0a00bf;
        /**
         * <p>ID</p>
         */
        public final static int comment_input=0x7f0a00c8;
        /**
         * <p>ID</p>
         */
        public final static int confirm=0x7f0a00cc;
        /**
         * <p>ID</p>
         */
        public final static int content=0x7f0a00d0;
        /**
         * <p>ID</p>
         */
        public final static int count_down=0x7f0a00da;
        /**
         * <p>ID</p>
         */
        public final static int delete_account=0x7f0a00ec;
        /**
         * <p>ID</p>
         */
        public final static int edit=0x7f0a0111;
        /**
         * <p>ID</p>
         */
        public final static int female=0x7f0a0158;
        /**
         * <p>ID</p>
         */
        public final static int follow=0x7f0a016d;
        /**
         * <p>ID</p>
         */
        public final static int fragment=0x7f0a0170;
        /**
         * <p>ID</p>
         */
        public final static int freemoney=0x7f0a0172;
        /**
         * <p>ID</p>
         */
        public final static int head=0x7f0a0180;
        /**
         * <p>ID</p>
         */
        public final static int image=0x7f0a0193;
        /**
         * <p>ID</p>
         */
        public final static int jiechu=0x7f0a01c1;
        /**
         * <p>ID</p>
         */
        public final static int ll_head=0x7f0a01d8;
        /**
         * <p>ID</p>
         */
        public final static int ll_info=0x7f0a01d9;
        /**
         * <p>ID</p>
         */
        public final static int ll_portrait=0x7f0a01da;
        /**
         * <p>ID</p>
         */
        public final static int login=0x7f0a01e4;
        /**
         * <p>ID</p>
         */
        public final static int login_mask=0x7f0a01e5;
        /**
         * <p>ID</p>
         */
        public final static int magic_indicator=0x7f0a01e8;
        /**
         * <p>ID</p>
         */
        public final static int male=0x7f0a01e9;
        /**
         * <p>ID</p>
         */
        public final static int mask=0x7f0a01eb;
        /**
         * <p>ID</p>
         */
        public final static int more=0x7f0a0219;
        /**
         * <p>ID</p>
         */
        public final static int name=0x7f0a0239;
        /**
         * <p>ID</p>
         */
        public final static int nickName=0x7f0a0244;
        /**
         * <p>ID</p>
         */
        public final static int nickname_edit=0x7f0a0245;
        /**
         * <p>ID</p>
         */
        public final static int phone_input=0x7f0a0279;
        /**
         * <p>ID</p>
         */
        public final static int phone_vcode=0x7f0a027a;
        /**
         * <p>ID</p>
         */
        public final static int post=0x7f0a028f;
        /**
         * <p>ID</p>
         */
        public final static int profile=0x7f0a0296;
        /**
         * <p>ID</p>
         */
        public final static int profile_black=0x7f0a0297;
        /**
         * <p>ID</p>
         */
        public final static int quit_login=0x7f0a029f;
        /**
         * <p>ID</p>
         */
        public final static int recycler_view=0x7f0a02b1;
        /**
         * <p>ID</p>
         */
        public final static int refreshLayout=0x7f0a02b2;
        /**
         * <p>ID</p>
         */
        public final static int remind=0x7f0a02b4;
        /**
         * <p>ID</p>
         */
        public final static int rl_cover=0x7f0a02c6;
        /**
         * <p>ID</p>
         */
        public final static int root=0x7f0a02c7;
        /**
         * <p>ID</p>
         */
        public final static int setting=0x7f0a02f5;
        /**
         * <p>ID</p>
         */
        public final static int sex=0x7f0a02f6;
        /**
         * <p>ID</p>
         */
        public final static int submit=0x7f0a0334;
        /**
         * <p>ID</p>
         */
        public final static int text_length=0x7f0a035d;
        /**
         * <p>ID</p>
         */
        public final static int title=0x7f0a036c;
        /**
         * <p>ID</p>
         */
        public final static int toolbar=0x7f0a0374;
        /**
         * <p>ID</p>
         */
        public final static int toolbar_layout=0x7f0a0375;
        /**
         * <p>ID</p>
         */
        public final static int toolbar_setting=0x7f0a0376;
        /**
         * <p>ID</p>
         */
        public final static int upload_portrait=0x7f0a03c2;
        /**
         * <p>ID</p>
         */
        public final static int view_pager=0x7f0a03da;
        /**
         * <p>ID</p>
         */
        public final static int webview=0x7f0a03e7;
        private id() {
        }
    }

    public static final class layout {
        /**
         * <p>Layout</p>
         */
        public final static int activity_black_list=0x7f0d001c;
        /**
         * <p>Layout</p>
         */
        public final static int activity_chat=0x7f0d001d;
        /**
         * <p>Layout</p>
         */
        public final static int activity_commented_list=0x7f0d001f;
        /**
         * <p>Layout</p>
         */
        public final static int activity_contribution_list=0x7f0d0020;
        /**
         * <p>Layout</p>
         */
        public final static int activity_feedback=0x7f0d002b;
        /**
         * <p>Layout</p>
         */
        public final static int activity_follow_list=0x7f0d002c;
        /**
         * <p>Layout</p>
         */
        public final static int activity_followed_list=0x7f0d002d;
        /**
         * <p>Layout</p>
         */
        public final static int activity_liked_list=0x7f0d002e;
        /**
         * <p>Layout</p>
         */
        public final static int activity_login=0x7f0d002f;
        /**
         * <p>Layout</p>
         */
        public final static int activity_profile=0x7f0d0037;
        /**
         * <p>Layout</p>
         */
        public final static int activity_profile_details=0x7f0d0038;
        /**
         * <p>Layout</p>
         */
        public final static int activity_profile_details_header=0x7f0d0039;
        /**
         * <p>Layout</p>
         */
        public final static int activity_profile_edit=0x7f0d003a;
        /**
         * <p>Layout</p>
         */
        public final static int activity_protocol_layout=0x7f0d003b;
        /**
         * <p>Layout</p>
         */
        public final static int activity_score_list=0x7f0d003d;
        /**
         * <p>Layout</p>
         */
        public final static int activity_setting=0x7f0d003e;
        /**
         * <p>Layout</p>
         */
        public final static int dialog_privacy=0x7f0d005b;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_chat=0x7f0d006d;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_followed_dream=0x7f0d0075;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_liked_comment=0x7f0d0077;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_liked_dream=0x7f0d0078;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_liked_moment=0x7f0d0079;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_login_info=0x7f0d007a;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_login_phone=0x7f0d007b;
        /**
         * <p>Layout</p>
         */
        public final static int fragment_profile=0x7f0d007e;
        /**
         * <p>Layout</p>
         */
        public final static int item_contribution=0x7f0d008a;
        /**
         * <p>Layout</p>
         */
        public final static int item_liked_comment=0x7f0d0093;
        /**
         * <p>Layout</p>
         */
        public final static int item_liked_dream=0x7f0d0094;
        /**
         * <p>Layout</p>
         */
        public final static int item_liked_moment=0x7f0d0095;
        /**
         * <p>Layout</p>
         */
        public final static int item_profile_info=0x7f0d00a9;
        /**
         * <p>Layout</p>
         */
        public final static int item_score=0x7f0d00ab;
        /**
         * <p>Layout</p>
         */
        public final static int item_user=0x7f0d00ad;
        /**
         * <p>Layout</p>
         */
        public final static int item_user_black=0x7f0d00ae;
        /**
         * <p>Layout</p>
         */
        public final static int item_user_followed=0x7f0d00af;
        /**
         * <p>Layout</p>
         */
        public final static int select_sex_dialog=0x7f0d011c;
        private layout() {
        }
    }

    public static final class string {
        /**
         * <p>String</p>
         */
        public final static int agree=0x7f13001b;
        /**
         * <p>String</p>
         */
        public final static int app_name=0x7f130025;
        /**
         * <p>String</p>
         */
        public final static int contribution=0x7f130048;
        /**
         * <p>String</p>
         */
        public final static int contribution_detail=0x7f130049;
        /**
         * <p>String</p>
         */
        public final static int contribution_title=0x7f13004a;
        /**
         * <p>String</p>
         */
        public final static int delete_account=0x7f13004d;
        /**
         * <p>String</p>
         */
        public final static int disagree=0x7f13004f;
        /**
         * <p>String</p>
         */
        public final static int donate=0x7f130051;
        /**
         * <p>String</p>
         */
        public final static int donate_detail=0x7f130052;
        /**
         * <p>String</p>
         */
        public final static int dream_display=0x7f130057;
        /**
         * <p>String</p>
         */
        public final static int dream_score=0x7f130069;
        /**
         * <p>String</p>
         */
        public final static int edit_portrait=0x7f13006f;
        /**
         * <p>String</p>
         */
        public final static int follow_my_dream=0x7f1300ab;
        /**
         * <p>String</p>
         */
        public final static int get_vcode=0x7f1300b0;
        /**
         * <p>String</p>
         */
        public final static int help_feedback=0x7f1300b3;
        /**
         * <p>String</p>
         */
        public final static int help_feedback_hint=0x7f1300b4;
        /**
         * <p>String</p>
         */
        public final static int input_invite_code=0x7f1300c6;
        /**
         * <p>String</p>
         */
        public final static int input_phone=0x7f1300c7;
        /**
         * <p>String</p>
         */
        public final static int input_vcode=0x7f1300c8;
        /**
         * <p>String</p>
         */
        public final static int invite_friend=0x7f1300c9;
        /**
         * <p>String</p>
         */
        public final static int letter=0x7f1300cb;
        /**
         * <p>String</p>
         */
        public final static int letter_detail=0x7f1300cc;
        /**
         * <p>String</p>
         */
        public final static int like_my_comment=0x7f1300d7;
        /**
         * <p>String</p>
         */
        public final static int like_my_dream=0x7f1300d8;
        /**
         * <p>String</p>
         */
        public final static int like_my_moment=0x7f1300d9;
        /**
         * <p>String</p>
         */
        public final static int login=0x7f1300da;
        /**
         * <p>String</p>
         */
        public final static int login_phone=0x7f1300db;
        /**
         * <p>String</p>
         */
        public final static int login_remind1=0x7f1300dc;
        /**
         * <p>String</p>
         */
        public final static int login_remind2=0x7f1300dd;
        /**
         * <p>String</p>
         */
        public final static int my_moment=0x7f13014d;
        /**
         * <p>String</p>
         */
        public final static int nickname_prefix=0x7f130153;
        /**
         * <p>String</p>
         */
        public final static int nickname_prefix_hint=0x7f130154;
        /**
         * <p>String</p>
         */
        public final static int not_disturb=0x7f130156;
        /**
         * <p>String</p>
         */
        public final static int privacy_content=0x7f1301b3;
        /**
         * <p>String</p>
         */
        public final static int privacy_guide=0x7f1301b4;
        /**
         * <p>String</p>
         */
        public final static int privacy_protol=0x7f1301b5;
        /**
         * <p>String</p>
         */
        public final static int profile_add_info=0x7f1301b6;
        /**
         * <p>String</p>
         */
        public final static int profile_black=0x7f1301b7;
        /**
         * <p>String</p>
         */
        public final static int profile_edit=0x7f1301b8;
        /**
         * <p>String</p>
         */
        public final static int profile_edit_info=0x7f1301b9;
        /**
         * <p>String</p>
         */
        public final static int profile_login=0x7f1301ba;
        /**
         * <p>String</p>
         */
        public final static int profile_login_click=0x7f1301bb;
        /**
         * <p>String</p>
         */
        public final static int profile_login_hint=0x7f1301bc;
        /**
         * <p>String</p>
         */
        public final static int profile_message=0x7f1301bd;
        /**
         * <p>String</p>
         */
        public final static int profile_notDisturb=0x7f1301be;
        /**
         * <p>String</p>
         */
        public final static int profile_portrait_upload=0x7f1301bf;
        /**
         * <p>String</p>
         */
        public final static int protocol_privacy=0x7f1301c3;
        /**
         * <p>String</p>
         */
        public final static int protocol_user=0x7f1301c4;
        /**
         * <p>String</p>
         */
        public final static int quit_login=0x7f1301c8;
        /**
         * <p>String</p>
         */
        public final static int score_detail=0x7f1301d1;
        /**
         * <p>String</p>
         */
        public final static int score_title=0x7f1301d2;
        /**
         * <p>String</p>
         */
        public final static int service_protol=0x7f1301dc;
        /**
         * <p>String</p>
         */
        public final static int set_personal_sex=0x7f1301dd;
        /**
         * <p>String</p>
         */
        public final static int setting=0x7f1301de;
        private string() {
        }
    }

}
