package io.mbody360.tracker.network;

import android.net.Uri;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.db.model.EMBPurchasedMedication;

import io.mbody360.tracker.utils.SharedPrefsConstants;

/** Builds URLs of the backend's photos, on the server chosen in developer settings if any. */
public class UrlCreator {
  private final String baseUrl;
  private final RxSharedPreferences prefs;

  public UrlCreator(String baseUrl, RxSharedPreferences prefs) {
    this.baseUrl = baseUrl;
    this.prefs = prefs;
  }

  public String serverUrl() {
    String serverUrl = prefs.getString(SharedPrefsConstants.CURRENT_SERVER_URL).get();
    return serverUrl == null || serverUrl.isEmpty() ? baseUrl : serverUrl;
  }

  /** Null when there is no photo. */
  public String practitionerPhoto(String photoId) {
    return photoId == null || photoId.isEmpty() ? null : serverUrl() + "photos/" + photoId;
  }

  /** The server's photo of a purchased product's side (EMBPurchasedMedication.FRONT or BACK); empty when it has none. */
  public Uri purchasedProductPhoto(PurchasedMedication medication, String photoType) {
    EMBPurchasedMedication product = medication.getPurchasedMedication();
    String photoId = product == null ? null
        : EMBPurchasedMedication.FRONT.equals(photoType) ? product.frontPhotoId : product.backPhotoId;
    String url = practitionerPhoto(photoId);
    return url == null ? Uri.EMPTY : Uri.parse(url);
  }
}
