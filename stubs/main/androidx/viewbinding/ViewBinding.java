// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle plugin's view-binding runtime,
// which no registry here serves): a binding hands out its layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
