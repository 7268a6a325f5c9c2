/*
 * Produces a CoreDatabaseComponent, either directly through create() or through a Builder. build()
 * returns a fresh CoreDatabaseComponentImpl that takes no module arguments, so each call yields a
 * separate component.
 */
package com.selnetor.core_database.di;

import com.selnetor.core_utils.di.DispatcherModule;

import dagger.internal.Preconditions;

public final class DaggerCoreDatabaseComponent {
  private DaggerCoreDatabaseComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CoreDatabaseComponent create() {
    return new Builder().build();
  }

  private static final class CoreDatabaseComponentImpl extends CoreDatabaseComponent {
    private final CoreDatabaseComponentImpl coreDatabaseComponentImpl = this;
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder coreDatabaseModule(CoreDatabaseModule coreDatabaseModule) {
      // Rejects null with a NullPointerException and returns the same builder so calls can be
      // chained.
      Preconditions.checkNotNull(coreDatabaseModule);
      return this;
    }

    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      // Same contract as coreDatabaseModule: null is rejected and the builder is returned.
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    public CoreDatabaseComponent build() {
      return new CoreDatabaseComponentImpl();
    }
  }
}
