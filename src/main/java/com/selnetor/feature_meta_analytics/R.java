package com.selnetor.feature_meta_analytics;

public final class R {
  private R() {}
}
