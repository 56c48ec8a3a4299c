/*
 * Stand-in for Google Fit (play-services-fitness), which is not served: one field's value of a
 * data point.
 */
package com.google.android.gms.fitness.data;

public final class Value {
  private final double value;

  Value(double value) {
    this.value = value;
  }

  public float asFloat() {
    return (float) value;
  }

  public int asInt() {
    return (int) value;
  }
}
