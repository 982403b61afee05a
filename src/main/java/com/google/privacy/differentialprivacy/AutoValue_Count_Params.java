/*
 * Holds the parameters for a count in final fields: a noise mechanism, epsilon, an optional delta
 * and two contribution bounds. The nested builder collects values through chained setters, then
 * autoBuild checks the required ones and hands them to the private constructor. equals and
 * hashCode compare by value, so two separately built parameter sets with equal fields behave as
 * the same map key.
 */
package com.google.privacy.differentialprivacy;

import javax.annotation.Nullable;

final class AutoValue_Count_Params extends Count.Params {

  private final Noise noise;

  private final double epsilon;

  /**
   * Boxed so it can hold null; delta is the only property that autoBuild does not require.
   */
  private final Double delta;

  private final int maxPartitionsContributed;

  private final int maxContributionsPerPartition;

  private AutoValue_Count_Params(
      Noise noise,
      double epsilon,
      @Nullable Double delta,
      int maxPartitionsContributed,
      int maxContributionsPerPartition) {
    this.noise = noise;
    this.epsilon = epsilon;
    this.delta = delta;
    this.maxPartitionsContributed = maxPartitionsContributed;
    this.maxContributionsPerPartition = maxContributionsPerPartition;
  }

  @Override
  Noise noise() {
    return noise;
  }

  @Override
  double epsilon() {
    return epsilon;
  }

  @Nullable
  @Override
  Double delta() {
    return delta;
  }

  @Override
  int maxPartitionsContributed() {
    return maxPartitionsContributed;
  }

  @Override
  int maxContributionsPerPartition() {
    return maxContributionsPerPartition;
  }

  @Override
  public String toString() {
    return "Params{"
        + "noise=" + noise + ", "
        + "epsilon=" + epsilon + ", "
        + "delta=" + delta + ", "
        + "maxPartitionsContributed=" + maxPartitionsContributed + ", "
        + "maxContributionsPerPartition=" + maxContributionsPerPartition
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Count.Params) {
      Count.Params that = (Count.Params) o;
      // Epsilon is compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ, which
      // keeps equals consistent with hashCode below.
      return (this.noise.equals(that.noise()))
          && (Double.doubleToLongBits(this.epsilon) == Double.doubleToLongBits(that.epsilon()))
          && ((this.delta == null) ? (that.delta() == null) : this.delta.equals(that.delta()))
          && (this.maxPartitionsContributed == that.maxPartitionsContributed())
          && (this.maxContributionsPerPartition == that.maxContributionsPerPartition());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= noise.hashCode();
    h$ *= 1000003;
    // Folds epsilon's 64-bit pattern to 32 bits by XOR-ing its high and low halves, the same value
    // Double.hashCode gives.
    h$ ^= (int) ((Double.doubleToLongBits(epsilon) >>> 32) ^ Double.doubleToLongBits(epsilon));
    h$ *= 1000003;
    h$ ^= (delta == null) ? 0 : delta.hashCode();
    h$ *= 1000003;
    h$ ^= maxPartitionsContributed;
    h$ *= 1000003;
    h$ ^= maxContributionsPerPartition;
    return h$;
  }

  static final class Builder extends Count.Params.Builder {
    private Noise noise;
    /**
     * Builder fields are boxed so null means the setter was never called; epsilon(double) and the
     * int setters autobox into them.
     */
    private Double epsilon;
    private Double delta;
    private Integer maxPartitionsContributed;
    private Integer maxContributionsPerPartition;
    @Override
    public Count.Params.Builder noise(Noise noise) {
      // A null noise is rejected at the setter, so autoBuild's null check on noise only catches a
      // setter that was never called.
      if (noise == null) {
        throw new NullPointerException("Null noise");
      }
      this.noise = noise;
      return this;
    }

    @Override
    public Count.Params.Builder epsilon(double epsilon) {
      this.epsilon = epsilon;
      return this;
    }

    @Override
    public Count.Params.Builder delta(@Nullable Double delta) {
      this.delta = delta;
      return this;
    }

    @Override
    public Count.Params.Builder maxPartitionsContributed(int maxPartitionsContributed) {
      this.maxPartitionsContributed = maxPartitionsContributed;
      return this;
    }

    @Override
    Count.Params.Builder maxContributionsPerPartition(int maxContributionsPerPartition) {
      this.maxContributionsPerPartition = maxContributionsPerPartition;
      return this;
    }

    @Override
    Count.Params autoBuild() {
      // Names of unset required properties accumulate with leading spaces, e.g. unset noise and
      // epsilon give "Missing required properties: noise epsilon".
      String missing = "";
      if (this.noise == null) {
        missing += " noise";
      }
      if (this.epsilon == null) {
        missing += " epsilon";
      }
      if (this.maxPartitionsContributed == null) {
        missing += " maxPartitionsContributed";
      }
      if (this.maxContributionsPerPartition == null) {
        missing += " maxContributionsPerPartition";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Count_Params(
          this.noise,
          this.epsilon,
          this.delta,
          this.maxPartitionsContributed,
          this.maxContributionsPerPartition);
    }
  }

}
