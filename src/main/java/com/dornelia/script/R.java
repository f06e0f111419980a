package com.dornelia.script;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034150;
    public static final int home_text_selected = 2131034309;
    public static final int login_register_hint_color = 2131034314;
        public static final int login_register_title = 2131034315;
        public static final int purple_200 = 2131034812;
        public static final int purple_500 = 2131034813;
        public static final int purple_700 = 2131034814;
        public static final int teal_200 = 2131034834;
        public static final int teal_700 = 2131034835;
        public static final int transparent = 2131034841;
        public static final int white = 2131034849;

        private color() {
        }
    }

    public static final class dimen {
        public static final int home_card_height = 2131099824;
        public static final int home_card_margin = 2131099825;
        public static final int home_card_margin_top = 2131099826;
        public static final int home_card_test_margin = 2131099827;
        public static final int home_card_test_size = 2131099828;
        public static final int home_foot_height = 2131099829;
        public static final int home_foot_image = 2131099830;
        public static final int home_type_iv_size = 2131099833;
        public static final int mine_user_header = 2131100042;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_ic_home_find = 2131165269;
        public static final int app_ic_home_flower = 2131165270;
        public static final int app_ic_home_home = 2131165271;
        public static final int app_ic_home_mine = 2131165272;
        public static final int app_ic_home_msg = 2131165273;
        public static final int app_ic_version_update_bg = 2131165274;
        public static final int bg_btn_white_radius = 2131165300;
        public static final int bg_home_card = 2131165315;
        public static final int border_bottom_gary = 2131165348;
        public static final int ic_launcher_background = 2131165520;

        private drawable() {
        }
    }

    public static final class id {
        public static final int flSwitchFrag = 2131296646;
        public static final int fl_home_body = 2131296648;
        public static final int frame_main_shell = 2131296676;
        public static final int hbvBottom = 2131296705;
        public static final int hfv_bottom = 2131296708;
        public static final int ivFlower = 2131296787;
        public static final int ivIcon = 2131296792;
        public static final int iv_home = 2131296825;
        public static final int iv_mine = 2131296831;
        public static final int iv_script = 2131296842;
        public static final int iv_tab = 2131296850;
        public static final int ll_create_room = 2131296946;
        public static final int ll_home = 2131296948;
        public static final int ll_join_room = 2131296949;
        public static final int ll_mine = 2131296950;
        public static final int ll_restart = 2131296952;
        public static final int ll_script = 2131296953;
        public static final int tvCancel = 2131297461;
        public static final int tvContent = 2131297465;
        public static final int tvName = 2131297483;
        public static final int tvOk = 2131297486;
        public static final int tvTitle = 2131297503;
        public static final int tvUnread = 2131297505;
        public static final int tv_archives = 2131297518;
        public static final int tv_home = 2131297602;
        public static final int tv_mine = 2131297654;
        public static final int tv_script = 2131297712;
        public static final int tv_tab = 2131297732;

        private id() {
        }
    }

    public static final class layout {
        public static final int activcity_auto_shell = 2131492892;
        public static final int activity_home = 2131492902;
    public static final int activity_home_kt = 2131492903;
    public static final int activity_main = 2131492909;
    public static final int activity_wxentry = 2131492949;
    public static final int app_dialog_version_update = 2131492950;
    public static final int fragment_home = 2131493004;
    public static final int layout_function_tab = 2131493088;
    public static final int layout_function_tab_item = 2131493089;
    public static final int layout_home_foot = 2131493103;
        public static final int view_bottom_item = 2131493275;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_entry = 2131558418;
        public static final int ic_game_room = 2131558425;
        public static final int ic_home = 2131558429;
        public static final int ic_home_selected = 2131558430;
        public static final int ic_mine = 2131558434;
        public static final int ic_mine_selected = 2131558435;
        public static final int ic_number_dialog = 2131558436;
        public static final int ic_script = 2131558445;
        public static final int ic_script_selected = 2131558446;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityMain = 2131820544;
        public static final int ActivityNoTitle = 2131820545;
        public static final int Theme_MyApplication = 2131821125;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_path = 2131951618;

        private xml() {
        }
    }
}
