package com.selnetor.feature_points_history;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_order = 0x7f0802d6;
    public static int ic_points_empty_state = 0x7f0802da;

    private drawable() {}
  }
}
