/*
 * Builds GoogleAdsComponent instances whose inject method does nothing with the Activity it
 * receives. Both builder().build() and create end in a new GoogleAdsComponentImpl. The builder's
 * googleAdsModule method only checks its argument for null and then drops it, so a module passed
 * in does not change the component that build returns.
 */
package com.selnetor.feature_google_ads.di;

import android.app.Activity;

import dagger.internal.Preconditions;

public final class DaggerGoogleAdsComponent {
  private DaggerGoogleAdsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static GoogleAdsComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder googleAdsModule(GoogleAdsModule googleAdsModule) {
      Preconditions.checkNotNull(googleAdsModule);
      return this;
    }

    public GoogleAdsComponent build() {
      return new GoogleAdsComponentImpl();
    }
  }

  private static final class GoogleAdsComponentImpl implements GoogleAdsComponent {
    private final GoogleAdsComponentImpl googleAdsComponentImpl = this;

    private GoogleAdsComponentImpl() {


    }

    @Override
    public void inject(Activity activity) {
    }
  }
}
