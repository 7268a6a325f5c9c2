package com.selnetor.feature_settings;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_arrow_rigth = 0x7f080289;
    public static int ic_log_out = 0x7f0802c4;

    private drawable() {}
  }
}
