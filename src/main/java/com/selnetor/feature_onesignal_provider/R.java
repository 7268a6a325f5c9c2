package com.selnetor.feature_onesignal_provider;

public final class R {
  private R() {}
}
