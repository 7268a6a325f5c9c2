package com.selnetor.feature_steps_history;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_arrow_left = 0x7f080286;
    public static int ic_arrow_right = 0x7f080287;
    public static int ic_steps = 0x7f0802f5;

    private drawable() {}
  }
}
