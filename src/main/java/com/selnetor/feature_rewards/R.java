package com.selnetor.feature_rewards;

public final class R {
  private R() {}
}
