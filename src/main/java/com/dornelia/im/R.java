package com.dornelia.im;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int c_000 = 2131034160;
    public static final int c_0a6463fa = 2131034162;
    public static final int c_0f6463fa = 2131034163;
    public static final int c_0fc747 = 2131034164;
    public static final int c_0fff = 2131034165;
    public static final int c_126463fa = 2131034166;
    public static final int c_146463fa = 2131034167;
    public static final int c_1a6463fa = 2131034169;
    public static final int c_326463fa = 2131034170;
    public static final int c_696969 = 2131034178;
    public static final int c_8888 = 2131034180;
    public static final int c_999 = 2131034182;
    public static final int c_a1ffffff = 2131034183;
    public static final int c_b589ff = 2131034186;
    public static final int c_cfff = 2131034191;
    public static final int c_ddd = 2131034193;
    public static final int c_e0edff = 2131034194;
    public static final int c_f3f3f3 = 2131034204;
    public static final int c_f7f7f7 = 2131034209;
    public static final int c_fb4443 = 2131034212;
    public static final int c_fba343 = 2131034213;
    public static final int c_fee = 2131034217;
    public static final int c_ff0101 = 2131034220;
    public static final int c_ff74b0 = 2131034221;
    public static final int c_ff8dc8fd = 2131034223;
    public static final int c_ff90e7 = 2131034224;
    public static final int c_fff = 2131034225;
    public static final int c_ffff6365 = 2131034227;
  }

  public static final class drawable {
    private drawable() {}

    public static final int im_bg_photo_send = 2131165538;
    public static final int im_bg_preview_index = 2131165539;
    public static final int im_btn_image_selected = 2131165540;
    public static final int im_btn_photo_box = 2131165541;
    public static final int im_cancel_record = 2131165542;
    public static final int im_ic_arrow_right_27 = 2131165543;
    public static final int im_ic_clear = 2131165544;
    public static final int im_ic_close_white_60 = 2131165545;
    public static final int im_ic_friend_room = 2131165546;
    public static final int im_ic_game_room_invitation_title = 2131165547;
    public static final int im_ic_global_game_bg = 2131165548;
    public static final int im_ic_global_game_bg_item = 2131165549;
    public static final int im_ic_msg_detail_bottom_camera = 2131165550;
    public static final int im_ic_msg_detail_bottom_game = 2131165551;
    public static final int im_ic_msg_detail_bottom_picture = 2131165552;
    public static final int im_ic_msg_detail_bottom_voice = 2131165553;
    public static final int im_ic_msg_detail_game_def_bg = 2131165554;
    public static final int im_ic_msg_detail_in_room = 2131165555;
    public static final int im_ic_msg_detail_out_room = 2131165556;
    public static final int im_ic_msg_detail_room_invitation = 2131165557;
    public static final int im_ic_msg_detail_send = 2131165558;
    public static final int im_ic_msg_detail_sending = 2131165559;
    public static final int im_ic_select = 2131165560;
    public static final int im_mkf = 2131165561;
    public static final int im_mkf_bg = 2131165562;
    public static final int im_preview_item_frame = 2131165563;
  }

  public static final class id {
    private id() {}

    public static final int aim_mkf = 2131296333;
    public static final int aiv_send = 2131296334;
    public static final int babActionBar = 2131296379;
    public static final int cancel = 2131296433;
    public static final int cb_auto = 2131296436;
    public static final int cb_item_select = 2131296437;
    public static final int civIcon = 2131296475;
    public static final int clBottom = 2131296478;
    public static final int etMsg = 2131296612;
    public static final int flAddBottom = 2131296639;
    public static final int ivChatBg = 2131296783;
    public static final int ivClear = 2131296784;
    public static final int ivClose = 2131296785;
    public static final int ivGames = 2131296790;
    public static final int ivIcon = 2131296792;
    public static final int ivLeft = 2131296794;
    public static final int ivPicture = 2131296795;
    public static final int ivRoomPicture = 2131296796;
    public static final int ivSend = 2131296799;
    public static final int ivSetting = 2131296800;
    public static final int ivVoice = 2131296804;
    public static final int iv_back = 2131296808;
    public static final int iv_image = 2131296826;
    public static final int iv_item = 2131296827;
    public static final int iv_preview = 2131296840;
    public static final int llClickMore = 2131296936;
    public static final int llFriendRoom = 2131296938;
    public static final int llGamingTip = 2131296939;
    public static final int llSystemMsg = 2131296943;
    public static final int mrgAddBottom = 2131297000;
    public static final int rivAvatar = 2131297198;
    public static final int rivChatIcon = 2131297199;
    public static final int rivIcon = 2131297200;
    public static final int rivSinglePicture = 2131297204;
    public static final int rlv_photo = 2131297212;
    public static final int rlv_photos = 2131297213;
    public static final int rvFriendRoom = 2131297234;
    public static final int rvList = 2131297237;
    public static final int rvPicture = 2131297238;
    public static final int rvPictures = 2131297239;
    public static final int rvQuickMessages = 2131297241;
    public static final int srlRefresh = 2131297354;
    public static final int tvBottomBadge = 2131297460;
    public static final int tvClickText = 2131297463;
    public static final int tvContent = 2131297465;
    public static final int tvCount = 2131297466;
    public static final int tvDelete = 2131297467;
    public static final int tvGameDesc = 2131297471;
    public static final int tvGameName = 2131297472;
    public static final int tvGameTip = 2131297473;
    public static final int tvGamingGuide = 2131297474;
    public static final int tvGiftMsg = 2131297475;
    public static final int tvMsg = 2131297482;
    public static final int tvNickName = 2131297484;
    public static final int tvOk = 2131297486;
    public static final int tvOnlineDesc = 2131297487;
    public static final int tvOnlineStatus = 2131297488;
    public static final int tvReadStatus = 2131297491;
    public static final int tvRoomStatus = 2131297495;
    public static final int tvSystemMsg = 2131297501;
    public static final int tvTime = 2131297502;
    public static final int tvTitle = 2131297503;
    public static final int tvToFriendRoom = 2131297504;
    public static final int tvUnread = 2131297505;
    public static final int tvVoiceTime = 2131297508;
    public static final int tv_action = 2131297511;
    public static final int tv_finish = 2131297588;
    public static final int tv_look = 2131297645;
    public static final int tv_open_photos = 2131297672;
    public static final int tv_permission = 2131297679;
    public static final int tv_picture_title = 2131297686;
    public static final int tv_preview_index = 2131297689;
    public static final int tv_prompt_action = 2131297696;
    public static final int tv_prompt_time = 2131297697;
    public static final int tv_send = 2131297719;
    public static final int viewOnlineStatus = 2131297786;
  }

  public static final class layout {
    private layout() {}

    public static final int im_act_chat_message_detail = 2131493048;
    public static final int im_act_picture_preview = 2131493049;
    public static final int im_act_picture_select = 2131493050;
    public static final int im_act_stranger_chat_list = 2131493051;
    public static final int im_act_system_message_detail = 2131493052;
    public static final int im_adapter_chat_message_detail_gift = 2131493053;
    public static final int im_adapter_chat_message_detail_in_emoji = 2131493054;
    public static final int im_adapter_chat_message_detail_in_game = 2131493055;
    public static final int im_adapter_chat_message_detail_in_picture = 2131493056;
    public static final int im_adapter_chat_message_detail_in_room = 2131493057;
    public static final int im_adapter_chat_message_detail_in_text = 2131493058;
    public static final int im_adapter_chat_message_detail_in_voice = 2131493059;
    public static final int im_adapter_chat_message_detail_out_emoji = 2131493060;
    public static final int im_adapter_chat_message_detail_out_game = 2131493061;
    public static final int im_adapter_chat_message_detail_out_picture = 2131493062;
    public static final int im_adapter_chat_message_detail_out_room = 2131493063;
    public static final int im_adapter_chat_message_detail_out_text = 2131493064;
    public static final int im_adapter_chat_message_detail_out_voice = 2131493065;
    public static final int im_adapter_chat_message_detail_system = 2131493066;
    public static final int im_adapter_chat_message_detail_time = 2131493067;
    public static final int im_adapter_chat_message_detail_unsupported = 2131493068;
    public static final int im_adatper_system_message_detail_picture_text = 2131493070;
    public static final int im_adatper_system_message_detail_tip = 2131493071;
    public static final int im_adatper_system_message_detail_unsupported = 2131493072;
    public static final int im_frag_hom_chat = 2131493073;
    public static final int im_frag_hom_chat_adapter = 2131493074;
    public static final int im_frag_hom_chat_header = 2131493075;
    public static final int im_frag_hom_chat_header_adapter = 2131493076;
    public static final int im_global_game_room_invitation = 2131493077;
    public static final int im_layout_audio_pop = 2131493078;
    public static final int im_layout_photo_item = 2131493079;
    public static final int im_layout_preview_big_item = 2131493080;
    public static final int im_layout_preview_item = 2131493081;
    public static final int im_layout_sound_record = 2131493082;
    public static final int im_view_chat_icon = 2131493083;
    public static final int im_view_pictures_chat_detail_bottom = 2131493084;
  }

  public static final class string {
    private string() {}

    public static final int im_edit_msg_tip = 2131755151;
    public static final int im_greeting = 2131755152;
    public static final int im_msg_delete = 2131755155;
    public static final int im_msg_friend_room = 2131755156;
    public static final int im_msg_title = 2131755157;
    public static final int im_stranger = 2131755158;
    public static final int im_system_message = 2131755159;
  }

  public static final class style {
    private style() {}

    public static final int ImLightStyle = 2131820825;
  }
}
