package com.dornelia.im.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_bottom_scale_max = 2130771980;
        public static final int anim_bottom_trans_top = 2130771981;
        public static final int anim_max_scale_bottom = 2130771982;
        public static final int anim_max_scale_top = 2130771983;
        public static final int anim_top_scale_max = 2130771984;
        public static final int anim_top_trans_bottom = 2130771985;

        private anim() {
        }
    }

    public static final class attr {
        public static final int animIntervalMillis = 2130903089;
        public static final int animMillis = 2130903090;
        public static final int animWidth = 2130903091;
        public static final int backRes = 2130903109;
        public static final int backVisible = 2130903110;
        public static final int borderColor = 2130903144;
        public static final int borderWidth = 2130903147;
        public static final int checkedPosition = 2130903212;
        public static final int closeVisible = 2130903255;
        public static final int cornerBottomLeftRadius = 2130903334;
        public static final int cornerBottomRightRadius = 2130903335;
        public static final int cornerRadius = 2130903341;
        public static final int cornerTopLeftRadius = 2130903347;
        public static final int cornerTopRightRadius = 2130903348;
        public static final int cycleTimeMillis = 2130903368;
        public static final int endColor = 2130903423;
        public static final int isScrollable = 2130903583;
        public static final int itemCount = 2130903586;
        public static final int itemMinHeight = 2130903594;
        public static final int loadingView = 2130903729;
        public static final int onlyCodeChecked = 2130903901;
        public static final int oval = 2130903902;
        public static final int playType = 2130903933;
        public static final int rightRes = 2130903968;
        public static final int rightText = 2130903969;
        public static final int rightTextColor = 2130903970;
        public static final int rightTextSize = 2130903971;
        public static final int shapeCornersBottomLeftRadius = 2130903999;
        public static final int shapeCornersBottomRightRadius = 2130904000;
        public static final int shapeCornersRadius = 2130904001;
        public static final int shapeCornersTopLeftRadius = 2130904002;
        public static final int shapeCornersTopRightRadius = 2130904003;
        public static final int shapeGradientAngle = 2130904004;
        public static final int shapeGradientCenterColor = 2130904005;
        public static final int shapeGradientCenterX = 2130904006;
        public static final int shapeGradientCenterY = 2130904007;
        public static final int shapeGradientEndColor = 2130904008;
        public static final int shapeGradientRadius = 2130904009;
        public static final int shapeGradientStartColor = 2130904010;
        public static final int shapeGradientType = 2130904011;
        public static final int shapeGravity = 2130904012;
        public static final int shapeInnerRadius = 2130904013;
        public static final int shapeInnerRadiusRatio = 2130904014;
        public static final int shapeMargin = 2130904015;
        public static final int shapeMarginBottom = 2130904016;
        public static final int shapeMarginLeft = 2130904017;
        public static final int shapeMarginRight = 2130904018;
        public static final int shapeMarginTop = 2130904019;
        public static final int shapeSizeHeight = 2130904020;
        public static final int shapeSizeWidth = 2130904021;
        public static final int shapeSolidColor = 2130904022;
        public static final int shapeStrokeColor = 2130904023;
        public static final int shapeStrokeDashGap = 2130904024;
        public static final int shapeStrokeDashWidth = 2130904025;
        public static final int shapeStrokeWidth = 2130904026;
        public static final int shapeThickness = 2130904027;
        public static final int shapeThicknessRatio = 2130904028;
        public static final int sns_customStickyLlId = 2130904050;
        public static final int startColor = 2130904122;
        public static final int stateCheckedRes = 2130904128;
        public static final int stateDefaultRes = 2130904129;
        public static final int stateSelectedRes = 2130904130;
        public static final int stateType = 2130904131;
        public static final int title = 2130904279;

        private attr() {
        }
    }

    public static final class color {
        public static final int c_000 = 2131034160;
        public static final int c_0000 = 2131034161;
        public static final int c_6f6f6f = 2131034179;
        public static final int c_8fff = 2131034181;
        public static final int c_999 = 2131034182;
        public static final int c_eee = 2131034198;
        public static final int c_f0f0f0 = 2131034199;
        public static final int c_f5f5f5 = 2131034206;
        public static final int c_fff = 2131034225;

        private color() {
        }
    }

    public static final class dimen {
        public static final int sp_10 = 2131100274;
        public static final int sp_11 = 2131100275;
        public static final int sp_12 = 2131100276;
        public static final int sp_13 = 2131100277;
        public static final int sp_14 = 2131100278;
        public static final int sp_15 = 2131100279;
        public static final int sp_16 = 2131100280;
        public static final int sp_17 = 2131100281;
        public static final int sp_18 = 2131100282;
        public static final int sp_19 = 2131100283;
        public static final int sp_20 = 2131100284;
        public static final int sp_21 = 2131100285;
        public static final int sp_22 = 2131100286;
        public static final int sp_23 = 2131100287;
        public static final int sp_24 = 2131100288;
        public static final int sp_25 = 2131100289;
        public static final int sp_26 = 2131100290;
        public static final int sp_27 = 2131100291;
        public static final int sp_28 = 2131100292;
        public static final int sp_29 = 2131100293;
        public static final int sp_8 = 2131100294;
        public static final int sp_9 = 2131100295;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int base_ic_back_black_50 = 2131165289;
        public static final int base_ic_close_black_64 = 2131165290;
        public static final int base_ic_load_image_fail = 2131165291;
        public static final int base_ic_loading_empty = 2131165292;
        public static final int base_ic_loading_net_error = 2131165293;
        public static final int common_ic_pause_white = 2131165374;
        public static final int common_ic_play_white = 2131165375;

        private drawable() {
        }
    }

    public static final class id {
        public static final int background = 2131296383;
        public static final int buttonLoading = 2131296428;
        public static final int defLoading = 2131296549;
        public static final int drawableBottom = 2131296584;
        public static final int drawableLeft = 2131296585;
        public static final int drawableRight = 2131296586;
        public static final int drawableTop = 2131296587;
        public static final int flRight = 2131296644;
        public static final int fl_embed_activity_id = 2131296647;
        public static final int ivClose = 2131296785;
        public static final int ivFailed = 2131296786;
        public static final int ivLeft = 2131296794;
        public static final int ivPicture = 2131296795;
        public static final int linear = 2131296919;
        public static final int pauseIng = 2131297083;
        public static final int playing = 2131297134;
        public static final int radial = 2131297158;
        public static final int single_fragment_id = 2131297320;
        public static final int sweep = 2131297377;
        public static final int tag_adapter_child_view_click = 2131297386;
        public static final int tag_adapter_child_view_long_click = 2131297387;
        public static final int tag_adapter_view_holder = 2131297388;
        public static final int tag_anim = 2131297389;
        public static final int tag_keyboard_tree_listener = 2131297392;
        public static final int tag_nested_scroll_view_listener = 2131297393;
        public static final int tag_rv_click = 2131297397;
        public static final int tag_rv_scrollable_intercept = 2131297398;
        public static final int tag_sticky = 2131297402;
        public static final int tag_text_changed_listener = 2131297403;
        public static final int tag_view_binding_obj = 2131297408;
        public static final int tag_view_scope = 2131297409;
        public static final int tvFailed = 2131297469;
        public static final int tvTitle = 2131297503;
        public static final int vpList = 2131297816;

        private id() {
        }
    }

    public static final class layout {
        public static final int base_action_bar = 2131492954;
        public static final int base_adapter_simple_picture = 2131492955;
        public static final int base_dialog_img_preview = 2131492956;
        public static final int base_view_def_loading_empty = 2131492957;
        public static final int base_view_def_loading_fail = 2131492958;

        private layout() {
        }
    }

    public static final class raw {
        public static final int base_lottie_loading = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomDialog = 2131820823;
        public static final int StartTranslucentStyle = 2131820910;
        public static final int anim_top_max_scale = 2131821580;
        public static final int anim_bottom_max_scale = 2131821578;
        public static final int anim_bottom_top_trans = 2131821579;
        public static final int TransparentStyle = 2131821230;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] BaseActionBar = new int[]{2130903109, 2130903110, 2130903255, 2130903968, 2130903969, 2130903970, 2130903971, 2130904279};
        public static final int BaseActionBar_backRes = 0;
        public static final int BaseActionBar_backVisible = 1;
        public static final int BaseActionBar_closeVisible = 2;
        public static final int BaseActionBar_rightRes = 3;
        public static final int BaseActionBar_rightText = 4;
        public static final int BaseActionBar_rightTextColor = 5;
        public static final int BaseActionBar_rightTextSize = 6;
        public static final int BaseActionBar_title = 7;
        public static final int[] GamingAvatarAnimView = new int[]{2130903089, 2130903090, 2130903091, 2130903144, 2130903147};
        public static final int GamingAvatarAnimView_animIntervalMillis = 0;
        public static final int GamingAvatarAnimView_animMillis = 1;
        public static final int GamingAvatarAnimView_animWidth = 2;
        public static final int GamingAvatarAnimView_borderColor = 3;
        public static final int GamingAvatarAnimView_borderWidth = 4;
        public static final int[] LoadingConstraintLayout = new int[]{2130903729};
        public static final int LoadingConstraintLayout_loadingView = 0;
        public static final int[] LoadingFrameLayout = new int[]{2130903729};
        public static final int LoadingFrameLayout_loadingView = 0;
        public static final int[] LoadingInfo = new int[]{2130903729};
        public static final int LoadingInfo_loadingView = 0;
        public static final int[] LoadingLinearLayout = new int[]{2130903729};
        public static final int LoadingLinearLayout_loadingView = 0;
        public static final int[] MyNestedScrollView = new int[]{2130903583};
        public static final int MyNestedScrollView_isScrollable = 0;
        public static final int[] MyRadioGroup = new int[]{2130903212};
        public static final int MyRadioGroup_checkedPosition = 0;
        public static final int[] PlayPauseImageView = new int[]{16843162, 2130903933, 2130904022};
        public static final int PlayPauseImageView_android_shape = 0;
        public static final int PlayPauseImageView_playType = 1;
        public static final int PlayPauseImageView_shapeSolidColor = 2;
        public static final int[] RoundFrameLayout = new int[]{2130903144, 2130903147, 2130903334, 2130903335, 2130903341, 2130903347, 2130903348};
        public static final int RoundFrameLayout_borderColor = 0;
        public static final int RoundFrameLayout_borderWidth = 1;
        public static final int RoundFrameLayout_cornerBottomLeftRadius = 2;
        public static final int RoundFrameLayout_cornerBottomRightRadius = 3;
        public static final int RoundFrameLayout_cornerRadius = 4;
        public static final int RoundFrameLayout_cornerTopLeftRadius = 5;
        public static final int RoundFrameLayout_cornerTopRightRadius = 6;
        public static final int[] RoundedImageView = new int[]{2130903144, 2130903147, 2130903334, 2130903335, 2130903341, 2130903347, 2130903348, 2130903902};
        public static final int RoundedImageView_borderColor = 0;
        public static final int RoundedImageView_borderWidth = 1;
        public static final int RoundedImageView_cornerBottomLeftRadius = 2;
        public static final int RoundedImageView_cornerBottomRightRadius = 3;
        public static final int RoundedImageView_cornerRadius = 4;
        public static final int RoundedImageView_cornerTopLeftRadius = 5;
        public static final int RoundedImageView_cornerTopRightRadius = 6;
        public static final int RoundedImageView_oval = 7;
        public static final int[] ShapeButton = new int[]{16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130, 2130904131};
        public static final int ShapeButton_android_shape = 0;
        public static final int ShapeButton_shapeCornersBottomLeftRadius = 1;
        public static final int ShapeButton_shapeCornersBottomRightRadius = 2;
        public static final int ShapeButton_shapeCornersRadius = 3;
        public static final int ShapeButton_shapeCornersTopLeftRadius = 4;
        public static final int ShapeButton_shapeCornersTopRightRadius = 5;
        public static final int ShapeButton_shapeGradientAngle = 6;
        public static final int ShapeButton_shapeGradientCenterColor = 7;
        public static final int ShapeButton_shapeGradientCenterX = 8;
        public static final int ShapeButton_shapeGradientCenterY = 9;
        public static final int ShapeButton_shapeGradientEndColor = 10;
        public static final int ShapeButton_shapeGradientRadius = 11;
        public static final int ShapeButton_shapeGradientStartColor = 12;
        public static final int ShapeButton_shapeGradientType = 13;
        public static final int ShapeButton_shapeGravity = 14;
        public static final int ShapeButton_shapeInnerRadius = 15;
        public static final int ShapeButton_shapeInnerRadiusRatio = 16;
        public static final int ShapeButton_shapeMargin = 17;
        public static final int ShapeButton_shapeMarginBottom = 18;
        public static final int ShapeButton_shapeMarginLeft = 19;
        public static final int ShapeButton_shapeMarginRight = 20;
        public static final int ShapeButton_shapeMarginTop = 21;
        public static final int ShapeButton_shapeSizeHeight = 22;
        public static final int ShapeButton_shapeSizeWidth = 23;
        public static final int ShapeButton_shapeSolidColor = 24;
        public static final int ShapeButton_shapeStrokeColor = 25;
        public static final int ShapeButton_shapeStrokeDashGap = 26;
        public static final int ShapeButton_shapeStrokeDashWidth = 27;
        public static final int ShapeButton_shapeStrokeWidth = 28;
        public static final int ShapeButton_shapeThickness = 29;
        public static final int ShapeButton_shapeThicknessRatio = 30;
        public static final int ShapeButton_stateDefaultRes = 31;
        public static final int ShapeButton_stateSelectedRes = 32;
        public static final int ShapeButton_stateType = 33;
        public static final int[] ShapeCheckedBox = new int[]{16843162, 2130903901, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904128, 2130904129, 2130904130, 2130904131};
        public static final int ShapeCheckedBox_android_shape = 0;
        public static final int ShapeCheckedBox_onlyCodeChecked = 1;
        public static final int ShapeCheckedBox_shapeCornersBottomLeftRadius = 2;
        public static final int ShapeCheckedBox_shapeCornersBottomRightRadius = 3;
        public static final int ShapeCheckedBox_shapeCornersRadius = 4;
        public static final int ShapeCheckedBox_shapeCornersTopLeftRadius = 5;
        public static final int ShapeCheckedBox_shapeCornersTopRightRadius = 6;
        public static final int ShapeCheckedBox_shapeGradientAngle = 7;
        public static final int ShapeCheckedBox_shapeGradientCenterColor = 8;
        public static final int ShapeCheckedBox_shapeGradientCenterX = 9;
        public static final int ShapeCheckedBox_shapeGradientCenterY = 10;
        public static final int ShapeCheckedBox_shapeGradientEndColor = 11;
        public static final int ShapeCheckedBox_shapeGradientRadius = 12;
        public static final int ShapeCheckedBox_shapeGradientStartColor = 13;
        public static final int ShapeCheckedBox_shapeGradientType = 14;
        public static final int ShapeCheckedBox_shapeGravity = 15;
        public static final int ShapeCheckedBox_shapeInnerRadius = 16;
        public static final int ShapeCheckedBox_shapeInnerRadiusRatio = 17;
        public static final int ShapeCheckedBox_shapeMargin = 18;
        public static final int ShapeCheckedBox_shapeMarginBottom = 19;
        public static final int ShapeCheckedBox_shapeMarginLeft = 20;
        public static final int ShapeCheckedBox_shapeMarginRight = 21;
        public static final int ShapeCheckedBox_shapeMarginTop = 22;
        public static final int ShapeCheckedBox_shapeSizeHeight = 23;
        public static final int ShapeCheckedBox_shapeSizeWidth = 24;
        public static final int ShapeCheckedBox_shapeSolidColor = 25;
        public static final int ShapeCheckedBox_shapeStrokeColor = 26;
        public static final int ShapeCheckedBox_shapeStrokeDashGap = 27;
        public static final int ShapeCheckedBox_shapeStrokeDashWidth = 28;
        public static final int ShapeCheckedBox_shapeStrokeWidth = 29;
        public static final int ShapeCheckedBox_shapeThickness = 30;
        public static final int ShapeCheckedBox_shapeThicknessRatio = 31;
        public static final int ShapeCheckedBox_stateCheckedRes = 32;
        public static final int ShapeCheckedBox_stateDefaultRes = 33;
        public static final int ShapeCheckedBox_stateSelectedRes = 34;
        public static final int ShapeCheckedBox_stateType = 35;
        public static final int[] ShapeConstraintLayout = new int[]{16843039, 16843040, 16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130};
        public static final int ShapeConstraintLayout_android_maxHeight = 1;
        public static final int ShapeConstraintLayout_android_maxWidth = 0;
        public static final int ShapeConstraintLayout_android_shape = 2;
        public static final int ShapeConstraintLayout_shapeCornersBottomLeftRadius = 3;
        public static final int ShapeConstraintLayout_shapeCornersBottomRightRadius = 4;
        public static final int ShapeConstraintLayout_shapeCornersRadius = 5;
        public static final int ShapeConstraintLayout_shapeCornersTopLeftRadius = 6;
        public static final int ShapeConstraintLayout_shapeCornersTopRightRadius = 7;
        public static final int ShapeConstraintLayout_shapeGradientAngle = 8;
        public static final int ShapeConstraintLayout_shapeGradientCenterColor = 9;
        public static final int ShapeConstraintLayout_shapeGradientCenterX = 10;
        public static final int ShapeConstraintLayout_shapeGradientCenterY = 11;
        public static final int ShapeConstraintLayout_shapeGradientEndColor = 12;
        public static final int ShapeConstraintLayout_shapeGradientRadius = 13;
        public static final int ShapeConstraintLayout_shapeGradientStartColor = 14;
        public static final int ShapeConstraintLayout_shapeGradientType = 15;
        public static final int ShapeConstraintLayout_shapeGravity = 16;
        public static final int ShapeConstraintLayout_shapeInnerRadius = 17;
        public static final int ShapeConstraintLayout_shapeInnerRadiusRatio = 18;
        public static final int ShapeConstraintLayout_shapeMargin = 19;
        public static final int ShapeConstraintLayout_shapeMarginBottom = 20;
        public static final int ShapeConstraintLayout_shapeMarginLeft = 21;
        public static final int ShapeConstraintLayout_shapeMarginRight = 22;
        public static final int ShapeConstraintLayout_shapeMarginTop = 23;
        public static final int ShapeConstraintLayout_shapeSizeHeight = 24;
        public static final int ShapeConstraintLayout_shapeSizeWidth = 25;
        public static final int ShapeConstraintLayout_shapeSolidColor = 26;
        public static final int ShapeConstraintLayout_shapeStrokeColor = 27;
        public static final int ShapeConstraintLayout_shapeStrokeDashGap = 28;
        public static final int ShapeConstraintLayout_shapeStrokeDashWidth = 29;
        public static final int ShapeConstraintLayout_shapeStrokeWidth = 30;
        public static final int ShapeConstraintLayout_shapeThickness = 31;
        public static final int ShapeConstraintLayout_shapeThicknessRatio = 32;
        public static final int ShapeConstraintLayout_stateDefaultRes = 33;
        public static final int ShapeConstraintLayout_stateSelectedRes = 34;
        public static final int[] ShapeEditText = new int[]{16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130, 2130904131};
        public static final int ShapeEditText_android_shape = 0;
        public static final int ShapeEditText_shapeCornersBottomLeftRadius = 1;
        public static final int ShapeEditText_shapeCornersBottomRightRadius = 2;
        public static final int ShapeEditText_shapeCornersRadius = 3;
        public static final int ShapeEditText_shapeCornersTopLeftRadius = 4;
        public static final int ShapeEditText_shapeCornersTopRightRadius = 5;
        public static final int ShapeEditText_shapeGradientAngle = 6;
        public static final int ShapeEditText_shapeGradientCenterColor = 7;
        public static final int ShapeEditText_shapeGradientCenterX = 8;
        public static final int ShapeEditText_shapeGradientCenterY = 9;
        public static final int ShapeEditText_shapeGradientEndColor = 10;
        public static final int ShapeEditText_shapeGradientRadius = 11;
        public static final int ShapeEditText_shapeGradientStartColor = 12;
        public static final int ShapeEditText_shapeGradientType = 13;
        public static final int ShapeEditText_shapeGravity = 14;
        public static final int ShapeEditText_shapeInnerRadius = 15;
        public static final int ShapeEditText_shapeInnerRadiusRatio = 16;
        public static final int ShapeEditText_shapeMargin = 17;
        public static final int ShapeEditText_shapeMarginBottom = 18;
        public static final int ShapeEditText_shapeMarginLeft = 19;
        public static final int ShapeEditText_shapeMarginRight = 20;
        public static final int ShapeEditText_shapeMarginTop = 21;
        public static final int ShapeEditText_shapeSizeHeight = 22;
        public static final int ShapeEditText_shapeSizeWidth = 23;
        public static final int ShapeEditText_shapeSolidColor = 24;
        public static final int ShapeEditText_shapeStrokeColor = 25;
        public static final int ShapeEditText_shapeStrokeDashGap = 26;
        public static final int ShapeEditText_shapeStrokeDashWidth = 27;
        public static final int ShapeEditText_shapeStrokeWidth = 28;
        public static final int ShapeEditText_shapeThickness = 29;
        public static final int ShapeEditText_shapeThicknessRatio = 30;
        public static final int ShapeEditText_stateDefaultRes = 31;
        public static final int ShapeEditText_stateSelectedRes = 32;
        public static final int ShapeEditText_stateType = 33;
        public static final int[] ShapeFrameLayout = new int[]{16843039, 16843040, 16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130};
        public static final int ShapeFrameLayout_android_maxHeight = 1;
        public static final int ShapeFrameLayout_android_maxWidth = 0;
        public static final int ShapeFrameLayout_android_shape = 2;
        public static final int ShapeFrameLayout_shapeCornersBottomLeftRadius = 3;
        public static final int ShapeFrameLayout_shapeCornersBottomRightRadius = 4;
        public static final int ShapeFrameLayout_shapeCornersRadius = 5;
        public static final int ShapeFrameLayout_shapeCornersTopLeftRadius = 6;
        public static final int ShapeFrameLayout_shapeCornersTopRightRadius = 7;
        public static final int ShapeFrameLayout_shapeGradientAngle = 8;
        public static final int ShapeFrameLayout_shapeGradientCenterColor = 9;
        public static final int ShapeFrameLayout_shapeGradientCenterX = 10;
        public static final int ShapeFrameLayout_shapeGradientCenterY = 11;
        public static final int ShapeFrameLayout_shapeGradientEndColor = 12;
        public static final int ShapeFrameLayout_shapeGradientRadius = 13;
        public static final int ShapeFrameLayout_shapeGradientStartColor = 14;
        public static final int ShapeFrameLayout_shapeGradientType = 15;
        public static final int ShapeFrameLayout_shapeGravity = 16;
        public static final int ShapeFrameLayout_shapeInnerRadius = 17;
        public static final int ShapeFrameLayout_shapeInnerRadiusRatio = 18;
        public static final int ShapeFrameLayout_shapeMargin = 19;
        public static final int ShapeFrameLayout_shapeMarginBottom = 20;
        public static final int ShapeFrameLayout_shapeMarginLeft = 21;
        public static final int ShapeFrameLayout_shapeMarginRight = 22;
        public static final int ShapeFrameLayout_shapeMarginTop = 23;
        public static final int ShapeFrameLayout_shapeSizeHeight = 24;
        public static final int ShapeFrameLayout_shapeSizeWidth = 25;
        public static final int ShapeFrameLayout_shapeSolidColor = 26;
        public static final int ShapeFrameLayout_shapeStrokeColor = 27;
        public static final int ShapeFrameLayout_shapeStrokeDashGap = 28;
        public static final int ShapeFrameLayout_shapeStrokeDashWidth = 29;
        public static final int ShapeFrameLayout_shapeStrokeWidth = 30;
        public static final int ShapeFrameLayout_shapeThickness = 31;
        public static final int ShapeFrameLayout_shapeThicknessRatio = 32;
        public static final int ShapeFrameLayout_stateDefaultRes = 33;
        public static final int ShapeFrameLayout_stateSelectedRes = 34;
        public static final int[] ShapeImageView = new int[]{16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130, 2130904131};
        public static final int ShapeImageView_android_shape = 0;
        public static final int ShapeImageView_shapeCornersBottomLeftRadius = 1;
        public static final int ShapeImageView_shapeCornersBottomRightRadius = 2;
        public static final int ShapeImageView_shapeCornersRadius = 3;
        public static final int ShapeImageView_shapeCornersTopLeftRadius = 4;
        public static final int ShapeImageView_shapeCornersTopRightRadius = 5;
        public static final int ShapeImageView_shapeGradientAngle = 6;
        public static final int ShapeImageView_shapeGradientCenterColor = 7;
        public static final int ShapeImageView_shapeGradientCenterX = 8;
        public static final int ShapeImageView_shapeGradientCenterY = 9;
        public static final int ShapeImageView_shapeGradientEndColor = 10;
        public static final int ShapeImageView_shapeGradientRadius = 11;
        public static final int ShapeImageView_shapeGradientStartColor = 12;
        public static final int ShapeImageView_shapeGradientType = 13;
        public static final int ShapeImageView_shapeGravity = 14;
        public static final int ShapeImageView_shapeInnerRadius = 15;
        public static final int ShapeImageView_shapeInnerRadiusRatio = 16;
        public static final int ShapeImageView_shapeMargin = 17;
        public static final int ShapeImageView_shapeMarginBottom = 18;
        public static final int ShapeImageView_shapeMarginLeft = 19;
        public static final int ShapeImageView_shapeMarginRight = 20;
        public static final int ShapeImageView_shapeMarginTop = 21;
        public static final int ShapeImageView_shapeSizeHeight = 22;
        public static final int ShapeImageView_shapeSizeWidth = 23;
        public static final int ShapeImageView_shapeSolidColor = 24;
        public static final int ShapeImageView_shapeStrokeColor = 25;
        public static final int ShapeImageView_shapeStrokeDashGap = 26;
        public static final int ShapeImageView_shapeStrokeDashWidth = 27;
        public static final int ShapeImageView_shapeStrokeWidth = 28;
        public static final int ShapeImageView_shapeThickness = 29;
        public static final int ShapeImageView_shapeThicknessRatio = 30;
        public static final int ShapeImageView_stateDefaultRes = 31;
        public static final int ShapeImageView_stateSelectedRes = 32;
        public static final int ShapeImageView_stateType = 33;
        public static final int[] ShapeInfo = new int[]{16843039, 16843040, 16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904128, 2130904129, 2130904130, 2130904131};
        public static final int ShapeInfo_android_maxHeight = 1;
        public static final int ShapeInfo_android_maxWidth = 0;
        public static final int ShapeInfo_android_shape = 2;
        public static final int ShapeInfo_shapeCornersBottomLeftRadius = 3;
        public static final int ShapeInfo_shapeCornersBottomRightRadius = 4;
        public static final int ShapeInfo_shapeCornersRadius = 5;
        public static final int ShapeInfo_shapeCornersTopLeftRadius = 6;
        public static final int ShapeInfo_shapeCornersTopRightRadius = 7;
        public static final int ShapeInfo_shapeGradientAngle = 8;
        public static final int ShapeInfo_shapeGradientCenterColor = 9;
        public static final int ShapeInfo_shapeGradientCenterX = 10;
        public static final int ShapeInfo_shapeGradientCenterY = 11;
        public static final int ShapeInfo_shapeGradientEndColor = 12;
        public static final int ShapeInfo_shapeGradientRadius = 13;
        public static final int ShapeInfo_shapeGradientStartColor = 14;
        public static final int ShapeInfo_shapeGradientType = 15;
        public static final int ShapeInfo_shapeGravity = 16;
        public static final int ShapeInfo_shapeInnerRadius = 17;
        public static final int ShapeInfo_shapeInnerRadiusRatio = 18;
        public static final int ShapeInfo_shapeMargin = 19;
        public static final int ShapeInfo_shapeMarginBottom = 20;
        public static final int ShapeInfo_shapeMarginLeft = 21;
        public static final int ShapeInfo_shapeMarginRight = 22;
        public static final int ShapeInfo_shapeMarginTop = 23;
        public static final int ShapeInfo_shapeSizeHeight = 24;
        public static final int ShapeInfo_shapeSizeWidth = 25;
        public static final int ShapeInfo_shapeSolidColor = 26;
        public static final int ShapeInfo_shapeStrokeColor = 27;
        public static final int ShapeInfo_shapeStrokeDashGap = 28;
        public static final int ShapeInfo_shapeStrokeDashWidth = 29;
        public static final int ShapeInfo_shapeStrokeWidth = 30;
        public static final int ShapeInfo_shapeThickness = 31;
        public static final int ShapeInfo_shapeThicknessRatio = 32;
        public static final int ShapeInfo_stateCheckedRes = 33;
        public static final int ShapeInfo_stateDefaultRes = 34;
        public static final int ShapeInfo_stateSelectedRes = 35;
        public static final int ShapeInfo_stateType = 36;
        public static final int[] ShapeLinearLayout = new int[]{16843039, 16843040, 16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130};
        public static final int ShapeLinearLayout_android_maxHeight = 1;
        public static final int ShapeLinearLayout_android_maxWidth = 0;
        public static final int ShapeLinearLayout_android_shape = 2;
        public static final int ShapeLinearLayout_shapeCornersBottomLeftRadius = 3;
        public static final int ShapeLinearLayout_shapeCornersBottomRightRadius = 4;
        public static final int ShapeLinearLayout_shapeCornersRadius = 5;
        public static final int ShapeLinearLayout_shapeCornersTopLeftRadius = 6;
        public static final int ShapeLinearLayout_shapeCornersTopRightRadius = 7;
        public static final int ShapeLinearLayout_shapeGradientAngle = 8;
        public static final int ShapeLinearLayout_shapeGradientCenterColor = 9;
        public static final int ShapeLinearLayout_shapeGradientCenterX = 10;
        public static final int ShapeLinearLayout_shapeGradientCenterY = 11;
        public static final int ShapeLinearLayout_shapeGradientEndColor = 12;
        public static final int ShapeLinearLayout_shapeGradientRadius = 13;
        public static final int ShapeLinearLayout_shapeGradientStartColor = 14;
        public static final int ShapeLinearLayout_shapeGradientType = 15;
        public static final int ShapeLinearLayout_shapeGravity = 16;
        public static final int ShapeLinearLayout_shapeInnerRadius = 17;
        public static final int ShapeLinearLayout_shapeInnerRadiusRatio = 18;
        public static final int ShapeLinearLayout_shapeMargin = 19;
        public static final int ShapeLinearLayout_shapeMarginBottom = 20;
        public static final int ShapeLinearLayout_shapeMarginLeft = 21;
        public static final int ShapeLinearLayout_shapeMarginRight = 22;
        public static final int ShapeLinearLayout_shapeMarginTop = 23;
        public static final int ShapeLinearLayout_shapeSizeHeight = 24;
        public static final int ShapeLinearLayout_shapeSizeWidth = 25;
        public static final int ShapeLinearLayout_shapeSolidColor = 26;
        public static final int ShapeLinearLayout_shapeStrokeColor = 27;
        public static final int ShapeLinearLayout_shapeStrokeDashGap = 28;
        public static final int ShapeLinearLayout_shapeStrokeDashWidth = 29;
        public static final int ShapeLinearLayout_shapeStrokeWidth = 30;
        public static final int ShapeLinearLayout_shapeThickness = 31;
        public static final int ShapeLinearLayout_shapeThicknessRatio = 32;
        public static final int ShapeLinearLayout_stateDefaultRes = 33;
        public static final int ShapeLinearLayout_stateSelectedRes = 34;
        public static final int[] ShapeRadioButton = new int[]{16843162, 2130903901, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904128, 2130904129, 2130904130, 2130904131};
        public static final int ShapeRadioButton_android_shape = 0;
        public static final int ShapeRadioButton_onlyCodeChecked = 1;
        public static final int ShapeRadioButton_shapeCornersBottomLeftRadius = 2;
        public static final int ShapeRadioButton_shapeCornersBottomRightRadius = 3;
        public static final int ShapeRadioButton_shapeCornersRadius = 4;
        public static final int ShapeRadioButton_shapeCornersTopLeftRadius = 5;
        public static final int ShapeRadioButton_shapeCornersTopRightRadius = 6;
        public static final int ShapeRadioButton_shapeGradientAngle = 7;
        public static final int ShapeRadioButton_shapeGradientCenterColor = 8;
        public static final int ShapeRadioButton_shapeGradientCenterX = 9;
        public static final int ShapeRadioButton_shapeGradientCenterY = 10;
        public static final int ShapeRadioButton_shapeGradientEndColor = 11;
        public static final int ShapeRadioButton_shapeGradientRadius = 12;
        public static final int ShapeRadioButton_shapeGradientStartColor = 13;
        public static final int ShapeRadioButton_shapeGradientType = 14;
        public static final int ShapeRadioButton_shapeGravity = 15;
        public static final int ShapeRadioButton_shapeInnerRadius = 16;
        public static final int ShapeRadioButton_shapeInnerRadiusRatio = 17;
        public static final int ShapeRadioButton_shapeMargin = 18;
        public static final int ShapeRadioButton_shapeMarginBottom = 19;
        public static final int ShapeRadioButton_shapeMarginLeft = 20;
        public static final int ShapeRadioButton_shapeMarginRight = 21;
        public static final int ShapeRadioButton_shapeMarginTop = 22;
        public static final int ShapeRadioButton_shapeSizeHeight = 23;
        public static final int ShapeRadioButton_shapeSizeWidth = 24;
        public static final int ShapeRadioButton_shapeSolidColor = 25;
        public static final int ShapeRadioButton_shapeStrokeColor = 26;
        public static final int ShapeRadioButton_shapeStrokeDashGap = 27;
        public static final int ShapeRadioButton_shapeStrokeDashWidth = 28;
        public static final int ShapeRadioButton_shapeStrokeWidth = 29;
        public static final int ShapeRadioButton_shapeThickness = 30;
        public static final int ShapeRadioButton_shapeThicknessRatio = 31;
        public static final int ShapeRadioButton_stateCheckedRes = 32;
        public static final int ShapeRadioButton_stateDefaultRes = 33;
        public static final int ShapeRadioButton_stateSelectedRes = 34;
        public static final int ShapeRadioButton_stateType = 35;
        public static final int[] ShapeTextView = new int[]{16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130, 2130904131};
        public static final int ShapeTextView_android_shape = 0;
        public static final int ShapeTextView_shapeCornersBottomLeftRadius = 1;
        public static final int ShapeTextView_shapeCornersBottomRightRadius = 2;
        public static final int ShapeTextView_shapeCornersRadius = 3;
        public static final int ShapeTextView_shapeCornersTopLeftRadius = 4;
        public static final int ShapeTextView_shapeCornersTopRightRadius = 5;
        public static final int ShapeTextView_shapeGradientAngle = 6;
        public static final int ShapeTextView_shapeGradientCenterColor = 7;
        public static final int ShapeTextView_shapeGradientCenterX = 8;
        public static final int ShapeTextView_shapeGradientCenterY = 9;
        public static final int ShapeTextView_shapeGradientEndColor = 10;
        public static final int ShapeTextView_shapeGradientRadius = 11;
        public static final int ShapeTextView_shapeGradientStartColor = 12;
        public static final int ShapeTextView_shapeGradientType = 13;
        public static final int ShapeTextView_shapeGravity = 14;
        public static final int ShapeTextView_shapeInnerRadius = 15;
        public static final int ShapeTextView_shapeInnerRadiusRatio = 16;
        public static final int ShapeTextView_shapeMargin = 17;
        public static final int ShapeTextView_shapeMarginBottom = 18;
        public static final int ShapeTextView_shapeMarginLeft = 19;
        public static final int ShapeTextView_shapeMarginRight = 20;
        public static final int ShapeTextView_shapeMarginTop = 21;
        public static final int ShapeTextView_shapeSizeHeight = 22;
        public static final int ShapeTextView_shapeSizeWidth = 23;
        public static final int ShapeTextView_shapeSolidColor = 24;
        public static final int ShapeTextView_shapeStrokeColor = 25;
        public static final int ShapeTextView_shapeStrokeDashGap = 26;
        public static final int ShapeTextView_shapeStrokeDashWidth = 27;
        public static final int ShapeTextView_shapeStrokeWidth = 28;
        public static final int ShapeTextView_shapeThickness = 29;
        public static final int ShapeTextView_shapeThicknessRatio = 30;
        public static final int ShapeTextView_stateDefaultRes = 31;
        public static final int ShapeTextView_stateSelectedRes = 32;
        public static final int ShapeTextView_stateType = 33;
        public static final int[] ShapeView = new int[]{16843039, 16843040, 16843162, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020, 2130904021, 2130904022, 2130904023, 2130904024, 2130904025, 2130904026, 2130904027, 2130904028, 2130904129, 2130904130};
        public static final int ShapeView_android_maxHeight = 1;
        public static final int ShapeView_android_maxWidth = 0;
        public static final int ShapeView_android_shape = 2;
        public static final int ShapeView_shapeCornersBottomLeftRadius = 3;
        public static final int ShapeView_shapeCornersBottomRightRadius = 4;
        public static final int ShapeView_shapeCornersRadius = 5;
        public static final int ShapeView_shapeCornersTopLeftRadius = 6;
        public static final int ShapeView_shapeCornersTopRightRadius = 7;
        public static final int ShapeView_shapeGradientAngle = 8;
        public static final int ShapeView_shapeGradientCenterColor = 9;
        public static final int ShapeView_shapeGradientCenterX = 10;
        public static final int ShapeView_shapeGradientCenterY = 11;
        public static final int ShapeView_shapeGradientEndColor = 12;
        public static final int ShapeView_shapeGradientRadius = 13;
        public static final int ShapeView_shapeGradientStartColor = 14;
        public static final int ShapeView_shapeGradientType = 15;
        public static final int ShapeView_shapeGravity = 16;
        public static final int ShapeView_shapeInnerRadius = 17;
        public static final int ShapeView_shapeInnerRadiusRatio = 18;
        public static final int ShapeView_shapeMargin = 19;
        public static final int ShapeView_shapeMarginBottom = 20;
        public static final int ShapeView_shapeMarginLeft = 21;
        public static final int ShapeView_shapeMarginRight = 22;
        public static final int ShapeView_shapeMarginTop = 23;
        public static final int ShapeView_shapeSizeHeight = 24;
        public static final int ShapeView_shapeSizeWidth = 25;
        public static final int ShapeView_shapeSolidColor = 26;
        public static final int ShapeView_shapeStrokeColor = 27;
        public static final int ShapeView_shapeStrokeDashGap = 28;
        public static final int ShapeView_shapeStrokeDashWidth = 29;
        public static final int ShapeView_shapeStrokeWidth = 30;
        public static final int ShapeView_shapeThickness = 31;
        public static final int ShapeView_shapeThicknessRatio = 32;
        public static final int ShapeView_stateDefaultRes = 33;
        public static final int ShapeView_stateSelectedRes = 34;
        public static final int[] StickyNestedScrollLayout = new int[]{2130904050};
        public static final int StickyNestedScrollLayout_sns_customStickyLlId = 0;
        public static final int[] WaveVoiceAnimView = new int[]{2130903368, 2130903423, 2130903586, 2130903594, 2130904122};
        public static final int WaveVoiceAnimView_cycleTimeMillis = 0;
        public static final int WaveVoiceAnimView_endColor = 1;
        public static final int WaveVoiceAnimView_itemCount = 2;
        public static final int WaveVoiceAnimView_itemMinHeight = 3;
        public static final int WaveVoiceAnimView_startColor = 4;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131951619;

        private xml() {
        }
    }
}
