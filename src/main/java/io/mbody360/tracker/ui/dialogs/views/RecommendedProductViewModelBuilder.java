/*
 * Chainable setters for a RecommendedProductView model, one for each displayed value plus the
 * Epoxy id overloads, each returning the builder.
 */
package io.mbody360.tracker.ui.dialogs.views;

public interface RecommendedProductViewModelBuilder {
  /**
   * Each value is shown as given, and none of them may be null when bound.
   */
  RecommendedProductViewModelBuilder thcValue(String thcValue);

  RecommendedProductViewModelBuilder cbdValue(String cbdValue);

  RecommendedProductViewModelBuilder whenValue(String whenValue);

  RecommendedProductViewModelBuilder deliveryValue(String deliveryValue);

  RecommendedProductViewModelBuilder noteValue(String noteValue);

  RecommendedProductViewModelBuilder id(long id);

  RecommendedProductViewModelBuilder id(Number... ids);

  RecommendedProductViewModelBuilder id(CharSequence key);

  RecommendedProductViewModelBuilder id(CharSequence key, long id);
}
