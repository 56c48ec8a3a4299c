/*
 * Binds an InputTextView in an Epoxy list from stored text, label and hint resources, read-only
 * and photo flags, a photo Uri and two callbacks. It implements InputTextViewModelBuilder, so its
 * setters chain. Each setter calls onMutation, and handlePreBind and handlePostBind check that the
 * state still matches what addTo recorded. All values must therefore be set before the model is
 * added and left alone during bind. bind copies every value into the view, unbind detaches the two
 * callbacks, and equals and hashCode tell Epoxy whether the model changed.
 */
package io.mbody360.tracker.ui.dialogs.views;

import android.net.Uri;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class InputTextViewModel_ extends EpoxyModel<InputTextView>
    implements GeneratedModel<InputTextView>, InputTextViewModelBuilder {
  /**
   * Kept as it was given and turned into a String with the view's context at bind.
   */
  private StringAttributeData text = new StringAttributeData();

  /**
   * label and hint are string resource ids passed to setText(int) and setHint(int), so both need
   * real ids by bind time; the default 0 is not one.
   */
  private int label = 0;

  private int hint = 0;

  private boolean isReadOnly = false;

  private boolean canSetPhoto = false;

  /**
   * Null by default, which keeps the photo hidden.
   */
  private Uri photoUri = null;

  private Function0<Unit> addPhotoListener = null;

  private Function1<? super String, Unit> textListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InputTextView buildView(ViewGroup parent) {
    InputTextView v = new InputTextView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputTextView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InputTextView object) {
    super.bind(object);
    // The text goes in before the text listener is attached, so the newly bound listener is not
    // told about the value that bind itself writes.
    object.setText(text.toString(object.getContext()));
    object.setLabel(label);
    object.setHint(hint);
    object.setIsReadOnly(isReadOnly);
    object.setCanSetPhoto(canSetPhoto);
    // setCanSetPhoto controls only the camera button and its label, and setPhotoUri controls only
    // the preview, so a photo set here is shown even when canSetPhoto is false.
    object.setPhotoUri(photoUri);
    object.setAddPhotoListener(addPhotoListener);
    object.setTextListener(textListener);
  }

  @Override
  public void handlePostBind(final InputTextView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(InputTextView object) {
    super.unbind(object);
    // Without these calls, a recycled view would keep calling this model's callbacks. The camera
    // button stays clickable afterwards but does nothing.
    object.setAddPhotoListener((Function0<Unit>) null);
    object.setTextListener((Function1<? super String, Unit>) null);
  }

  @Override
  public InputTextViewModel_ text(CharSequence text) {
    onMutation();
    this.text.setValue(text);
    return this;
  }

  @Override
  public InputTextViewModel_ label(int label) {
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  public InputTextViewModel_ hint(int hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  @Override
  public InputTextViewModel_ isReadOnly(boolean isReadOnly) {
    onMutation();
    this.isReadOnly = isReadOnly;
    return this;
  }

  @Override
  public InputTextViewModel_ canSetPhoto(boolean canSetPhoto) {
    onMutation();
    this.canSetPhoto = canSetPhoto;
    return this;
  }

  @Override
  public InputTextViewModel_ photoUri(Uri photoUri) {
    onMutation();
    this.photoUri = photoUri;
    return this;
  }

  @Override
  public InputTextViewModel_ addPhotoListener(Function0<Unit> addPhotoListener) {
    onMutation();
    this.addPhotoListener = addPhotoListener;
    return this;
  }

  @Override
  public InputTextViewModel_ textListener(Function1<? super String, Unit> textListener) {
    onMutation();
    this.textListener = textListener;
    return this;
  }

  @Override
  public InputTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputTextViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputTextViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputTextViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills the whole row when laid out in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InputTextViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputTextViewModel_ that = (InputTextViewModel_) o;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (label != that.label) {
      return false;
    }
    if (hint != that.hint) {
      return false;
    }
    if (isReadOnly != that.isReadOnly) {
      return false;
    }
    if (canSetPhoto != that.canSetPhoto) {
      return false;
    }
    // Uri values are compared with equals, so a fresh Uri for the same location counts as
    // unchanged.
    if (photoUri != null ? !photoUri.equals(that.photoUri) : that.photoUri != null) {
      return false;
    }
    // Callbacks count only as present or absent, so swapping one lambda for another changes
    // neither equality nor hashCode.
    if ((addPhotoListener == null) != (that.addPhotoListener == null)) {
      return false;
    }
    if ((textListener == null) != (that.textListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + label;
    result = 31 * result + hint;
    result = 31 * result + (isReadOnly ? 1 : 0);
    result = 31 * result + (canSetPhoto ? 1 : 0);
    result = 31 * result + (photoUri != null ? photoUri.hashCode() : 0);
    result = 31 * result + (addPhotoListener != null ? 1 : 0);
    result = 31 * result + (textListener != null ? 1 : 0);
    return result;
  }
}
