/*
 * Chained setters for a condition row: the ConditionValue it shows, a read-only flag and a
 * no-argument toggle callback, plus Epoxy id overloads taking a long, numbers or a text key.
 */
package io.mbody360.tracker.track.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ConditionCategoryItemModelBuilder {
  ConditionCategoryItemModelBuilder bind(ConditionValue bind);

  ConditionCategoryItemModelBuilder readOnly(boolean readOnly);

  ConditionCategoryItemModelBuilder toggleCallback(Function0<Unit> toggleCallback);

  ConditionCategoryItemModelBuilder id(long id);

  ConditionCategoryItemModelBuilder id(Number... ids);

  ConditionCategoryItemModelBuilder id(CharSequence key);

  ConditionCategoryItemModelBuilder id(CharSequence key, long id);
}
