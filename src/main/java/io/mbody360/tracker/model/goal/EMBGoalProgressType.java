package io.mbody360.tracker.model.goal;

/** Whether a goal's change goes toward it (POSITIVE), away (NEGATIVE), neither, or isn't shown. */
public enum EMBGoalProgressType {
  POSITIVE,
  NEGATIVE,
  NEUTRAL,
  NONE
}
