package com.google.privacy.differentialprivacy;

import javax.annotation.Nullable;

/** A differentially private count. */
public final class Count {

  /** The settings of a count; built with {@link #builder()}. */
  public abstract static class Params {
    abstract Noise noise();

    abstract double epsilon();

    @Nullable
    abstract Double delta();

    abstract int maxPartitionsContributed();

    abstract int maxContributionsPerPartition();

    static Builder builder() {
      return new AutoValue_Count_Params.Builder();
    }

    /** Sets the values of {@link Params}; delta is the only one that may stay unset. */
    public abstract static class Builder {
      public abstract Builder noise(Noise noise);

      public abstract Builder epsilon(double epsilon);

      public abstract Builder delta(@Nullable Double delta);

      public abstract Builder maxPartitionsContributed(int maxPartitionsContributed);

      abstract Builder maxContributionsPerPartition(int maxContributionsPerPartition);

      abstract Params autoBuild();
    }
  }
}
