package io.mbody360.tracker.db.model;

/**
 * A note of a track day, with an optional photo: photoId once uploaded, localPhotoName on the
 * device.
 */
public abstract class EMBNoteEntity extends EMBSyncableEntry {

    public String note;

    private String photoId;

    private String localPhotoName;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getLocalPhotoName() {
        return localPhotoName;
    }

    public void setLocalPhotoName(String localPhotoName) {
        this.localPhotoName = localPhotoName;
    }
}
