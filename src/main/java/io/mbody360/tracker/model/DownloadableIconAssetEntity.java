package io.mbody360.tracker.model;

/** An entity whose icons are downloaded from the server's icon assets. */
public interface DownloadableIconAssetEntity {
  String[] getIcons();
}
