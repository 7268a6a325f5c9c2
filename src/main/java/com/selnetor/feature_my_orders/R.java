package com.selnetor.feature_my_orders;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_arrow_rigth = 0x7f080289;
    public static int ic_orders_empty_state = 0x7f0802d7;

    private drawable() {}
  }
}
