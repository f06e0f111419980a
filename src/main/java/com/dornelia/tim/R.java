package com.dornelia.tim;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int tim_ic_game_tim_chat_close = 2131165821;

    private drawable() {}
  }

  public static final class id {
    public static final int etMsg = 2131296612;

    public static final int ivClose = 2131296785;

    public static final int rvList = 2131297237;

    public static final int tvMsg = 2131297482;

    public static final int tvNickName = 2131297484;

    public static final int tvSend = 2131297499;

    public static final int tvUnread = 2131297505;

    private id() {}
  }

  public static final class layout {
    public static final int im_adapter_im_pop = 2131493069;

    public static final int tim_dialog_game_time_chat = 2131493274;

    private layout() {}
  }

  public static final class string {
    public static final int failed_open_voice = 2131755084;

    public static final int im_im_info = 2131755153;

    public static final int im_im_info_detail = 2131755154;

    public static final int send = 2131755361;

    public static final int game_content_commit = 2131755088;

    private string() {}
  }
}
