package com.lanviza.utao.gecko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.R;

/**
 * Generated base binding class for layout <tt>menu_dual_column.xml</tt>.
 */
public abstract class MenuDualColumnBinding extends ViewDataBinding {

    public final RecyclerView dualChannelList;
    public final RecyclerView groupList;
    public final FrameLayout menuBlankArea;
    /**
     * The root view.
     */
    public final LinearLayout menuDualContainer;

    /**
     * menuDualContainer is the root. The two RecyclerViews and menuBlankArea are plain references.
     * There is no variable, so this class has no setItem or getItem.
     */
    public MenuDualColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dualChannelList, RecyclerView groupList, FrameLayout menuBlankArea, LinearLayout menuDualContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dualChannelList = dualChannelList;
        this.groupList = groupList;
        this.menuBlankArea = menuBlankArea;
        this.menuDualContainer = menuDualContainer;
    }

    /**
     * Inflates and binds a new view hierarchy for <tt>menu_dual_column.xml</tt>.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @return An instance of <tt>MenuDualColumnBinding</tt>.
     */
    public static MenuDualColumnBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null binding component on, so callers of this overload never supply one.
        return inflate(layoutInflater, null);
    }

    /**
     * Inflates and binds a new view hierarchy for <tt>menu_dual_column.xml</tt>.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>MenuDualColumnBinding</tt>.
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static MenuDualColumnBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // There is no parent and attachToParent is false, so the caller must add the returned root
        // to a container. The result is cast, so a binding of any other type throws
        // ClassCastException.
        return (MenuDualColumnBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.menu_dual_column, null, false, bindingComponent);
    }

    /**
     * Inflates a view hierarchy for <tt>menu_dual_column.xml</tt> and adds it to the <tt>parent</tt> view.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param parent The parent container used to <tt>inflate</tt> attached layout params.
     * @param attachToParent If <tt>true</tt>, <tt>parent</tt> will be passed to {@link LayoutInflater#inflate(XmlPullParser, ViewGroup, boolean)} as the parent parameter.
     * @return An instance of <tt>MenuDualColumnBinding</tt>.
     */
    public static MenuDualColumnBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
        boolean attachToParent) {
        // Same as the four-argument form, with a null binding component.
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    /**
     * Inflates a view hierarchy for <tt>menu_dual_column.xml</tt> and adds it to the <tt>parent</tt> view.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param parent The parent container used to <tt>inflate</tt> attached layout params.
     * @param attachToParent If <tt>true</tt>, <tt>parent</tt> will be passed to {@link LayoutInflater#inflate(XmlPullParser, ViewGroup, boolean)} as the parent parameter.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>MenuDualColumnBinding</tt>.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static MenuDualColumnBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
        boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the root is already a child of parent on return, so adding it
        // to a container again throws IllegalStateException.
        return (MenuDualColumnBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.menu_dual_column,
            parent, attachToParent, bindingComponent);
    }

    /**
     * Binds to a view hierarchy for <tt>menu_dual_column.xml</tt>.
     *
     * @param view The root view of the hierarchy to bind to.
     * @return An instance of <tt>MenuDualColumnBinding</tt> bound to <tt>view</tt>.
     */
    public static MenuDualColumnBinding bind(View view) {
        // Passes a null binding component on.
        return bind(view, null);
    }

    /**
     * Binds to a view hierarchy for <tt>menu_dual_column.xml</tt>.
     *
     * @param view The root view of the hierarchy to bind to.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>MenuDualColumnBinding</tt> bound to <tt>view</tt>.
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static MenuDualColumnBinding bind(View view, Object bindingComponent) {
        // The view should be the root of menu_dual_column. The cast throws ClassCastException if
        // the binding returned is of another type.
        return (MenuDualColumnBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.menu_dual_column);
    }

}
