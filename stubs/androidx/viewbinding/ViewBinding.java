// Stand-in for the ViewBinding runtime (androidx.databinding:viewbinding), which the registry doesn't serve.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A class that binds a layout's views; its root is the layout's top view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
