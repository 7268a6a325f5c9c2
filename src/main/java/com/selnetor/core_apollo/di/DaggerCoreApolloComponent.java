package com.selnetor.core_apollo.di;

import dagger.internal.Preconditions;

public final class DaggerCoreApolloComponent {
  private DaggerCoreApolloComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CoreApolloComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coreApolloModule(CoreApolloModule coreApolloModule) {
      // The module must still be non-null even though the component never reads it; the builder
      // comes back unchanged.
      Preconditions.checkNotNull(coreApolloModule);
      return this;
    }

    public CoreApolloComponent build() {
      // Each call yields a new component holding no state, so builder().build() and create()
      // behave the same.
      return new CoreApolloComponentImpl();
    }
  }

  private static final class CoreApolloComponentImpl extends CoreApolloComponent {
    private final CoreApolloComponentImpl coreApolloComponentImpl = this;

    private CoreApolloComponentImpl() {


    }
  }
}
