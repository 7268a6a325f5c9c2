package com.selnetor.feature_offer_details;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_heart = 0x7f0802b1;
    public static int ic_heart_pressed = 0x7f0802b4;
    public static int ic_share = 0x7f0802ed;
    public static int ic_sweden_country_flag = 0x7f0802f9;
    public static int image_star = 0x7f080306;
    public static int offer_details_image_example = 0x7f08037f;

    private drawable() {}
  }
}
