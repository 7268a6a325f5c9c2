/*
 * Builds CoreHealthRepositoryComponent instances; create() is shorthand for builder().build().
 * build() takes no state from the builder, so each call returns a new
 * CoreHealthRepositoryComponentImpl.
 */
package com.selnetor.core_health_repository.di;

import dagger.internal.Preconditions;

public final class DaggerCoreHealthRepositoryComponent {
  private DaggerCoreHealthRepositoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CoreHealthRepositoryComponent create() {
    return new Builder().build();
  }

  private static final class CoreHealthRepositoryComponentImpl extends CoreHealthRepositoryComponent {
    private final CoreHealthRepositoryComponentImpl coreHealthRepositoryComponentImpl = this;
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder coreHealthRepositoryModule(CoreHealthRepositoryModule coreHealthRepositoryModule) {
      // A null module raises a NullPointerException; otherwise the same builder is returned so
      // calls can be chained.
      Preconditions.checkNotNull(coreHealthRepositoryModule);
      return this;
    }

    public CoreHealthRepositoryComponent build() {
      return new CoreHealthRepositoryComponentImpl();
    }
  }
}
