// Stands in for the view-binding interface (artifact com.android.databinding:viewbinding), which
// the package registry here does not serve. Data binding library 9.5.0's ViewDataBinding
// implements it, so javac needs it on the class path. Only the one method the library uses.
package android.viewbinding;

import android.view.View;

/**
 * A binding of a layout's views: the root view of the inflated layout.
 */
public interface ViewBinding {
    /**
     * Returns the outermost view of the bound layout.
     */
    View getRoot();
}
