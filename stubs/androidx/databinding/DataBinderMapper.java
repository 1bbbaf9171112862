/*
 * Stand-in for the data-binding runtime's mapper base class, which no registry here serves. The
 * app's DataBinderMapperImpl extends it and creates the binding of each layout.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** Creates the binding of {@code layoutId} for the inflated {@code view}. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
