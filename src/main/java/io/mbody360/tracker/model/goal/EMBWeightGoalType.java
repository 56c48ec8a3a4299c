/*
 * The direction of a weight goal. MAINTENANCE turns off the goal's percentage in TrackedGoal.
 */
package io.mbody360.tracker.model.goal;

public enum EMBWeightGoalType {
  GAIN,
  LOSS,
  MAINTENANCE
}
