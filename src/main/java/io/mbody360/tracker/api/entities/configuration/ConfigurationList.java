package io.mbody360.tracker.api.entities.configuration;

import java.util.ArrayList;
import java.util.List;

/** A named configuration list (body parameters, sleep qualities) with its version timestamp. */
public class ConfigurationList {
  public List<ConfigurationListItem> items = new ArrayList<>();
  public Long timestamp;
}
