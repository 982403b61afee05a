/*
 * Checks the count settings object built through Count.Params.builder(): each value reads back as
 * set, delta may be null or left unset, missing or null values fail with specific messages, and
 * equality, hashing and toString cover every value.
 */
package com.google.privacy.differentialprivacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CountParamsTest {

  /**
   * As a record, two instances with the same name are equal and print as TestNoise[name=...],
   * which the equality and toString tests rely on.
   */
  private record TestNoise(String name) implements Noise {}

  private static final Noise LAPLACE = new TestNoise("laplace");

  /**
   * Sets all five values, passing delta through even when it is null.
   */
  private static Count.Params params(
      Noise noise, double epsilon, Double delta, int partitions, int contributions) {
    return Count.Params.builder()
        .noise(noise)
        .epsilon(epsilon)
        .delta(delta)
        .maxPartitionsContributed(partitions)
        .maxContributionsPerPartition(contributions)
        .autoBuild();
  }

  @Test
  public void buildsAndReadsBackEachValue() {
    Count.Params params = params(LAPLACE, 1.5, 1e-5, 2, 3);
    assertSame(LAPLACE, params.noise());
    assertEquals(1.5, params.epsilon(), 0.0);
    assertEquals(Double.valueOf(1e-5), params.delta());
    assertEquals(2, params.maxPartitionsContributed());
    assertEquals(3, params.maxContributionsPerPartition());

    // Never calls delta(), so the built value must report null.
    Count.Params withoutDelta =
        Count.Params.builder()
            .noise(LAPLACE)
            .epsilon(1.5)
            .maxPartitionsContributed(2)
            .maxContributionsPerPartition(3)
            .autoBuild();
    assertNull(withoutDelta.delta());
  }

  @Test
  public void buildNamesEveryMissingProperty() {
    // Only delta is set, so the message must name the other four values in their declared order.
    IllegalStateException e =
        assertThrows(
            IllegalStateException.class, () -> Count.Params.builder().delta(0.1).autoBuild());
    assertEquals(
        "Missing required properties: noise epsilon maxPartitionsContributed"
            + " maxContributionsPerPartition",
        e.getMessage());
  }

  @Test
  public void nullNoiseIsRejectedAtOnce() {
    // The null is refused by the setter itself, before any build call.
    NullPointerException e =
        assertThrows(NullPointerException.class, () -> Count.Params.builder().noise(null));
    assertEquals("Null noise", e.getMessage());
  }

  @Test
  public void equalityAndHashing() {
    Count.Params params = params(LAPLACE, 1.0, null, 2, 3);
    Count.Params same = params(new TestNoise("laplace"), 1.0, null, 2, 3);
    assertEquals(params, same);
    assertEquals(params.hashCode(), same.hashCode());

    // Epsilon is compared like Double.equals: NaN matches NaN, while 0.0 and -0.0 differ.
    assertEquals(params(LAPLACE, Double.NaN, 0.5, 2, 3), params(LAPLACE, Double.NaN, 0.5, 2, 3));
    assertNotEquals(params(LAPLACE, 0.0, null, 2, 3), params(LAPLACE, -0.0, null, 2, 3));
    // Both argument orders are checked so that a null delta against 0.5 stays unequal either way.
    assertNotEquals(params, params(LAPLACE, 1.0, 0.5, 2, 3));
    assertNotEquals(params(LAPLACE, 1.0, 0.5, 2, 3), params);
    assertNotEquals(params, params(new TestNoise("gaussian"), 1.0, null, 2, 3));
    assertNotEquals(params, params(LAPLACE, 1.0, null, 4, 3));
    assertNotEquals(params, params(LAPLACE, 1.0, null, 2, 4));
    assertNotEquals(params, "Params");
  }

  @Test
  public void toStringListsEveryValue() {
    assertEquals(
        "Params{noise=TestNoise[name=laplace], epsilon=1.5, delta=null,"
            + " maxPartitionsContributed=2, maxContributionsPerPartition=3}",
        params(LAPLACE, 1.5, null, 2, 3).toString());
  }
}
