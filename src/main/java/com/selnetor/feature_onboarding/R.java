package com.selnetor.feature_onboarding;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_code_input_img = 0x7f08029a;
    public static int ic_complete_with_friends = 0x7f08029c;
    public static int ic_earn_points = 0x7f0802a3;
    public static int ic_exchange_your_points = 0x7f0802a6;
    public static int ic_next = 0x7f0802d1;
    public static int ic_stay_one_step = 0x7f0802f1;
    public static int ic_selnetor_splash = 0x7f0802f4;

    private drawable() {}
  }
}
