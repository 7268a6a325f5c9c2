package com.selnetor.feature_profile;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_arrow_down = 0x7f080285;
    public static int ic_arrow_left = 0x7f080286;
    public static int ic_arrow_right = 0x7f080287;
    public static int ic_arrow_right_purple = 0x7f080288;
    public static int ic_arrow_up = 0x7f08028a;
    public static int ic_camera = 0x7f080296;
    public static int ic_settings = 0x7f0802ec;
    public static int ic_steps = 0x7f0802f5;
    public static int profile_temp_photo = 0x7f08038c;

    private drawable() {}
  }
}
