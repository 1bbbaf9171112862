package com.lanviza.utao.gecko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lanviza.utao.gecko.R;

/**
 * Generated base binding class for layout <tt>item_menu_divider.xml</tt>.
 */
public abstract class ItemMenuDividerBinding extends ViewDataBinding {

    /**
     * This layout has no views beyond the root and no variable, so the constructor only passes its
     * arguments to the superclass.
     */
    public ItemMenuDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates and binds a new view hierarchy for <tt>item_menu_divider.xml</tt>.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @return An instance of <tt>ItemMenuDividerBinding</tt>.
     */
    public static ItemMenuDividerBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null binding component on, so callers of this overload never supply one.
        return inflate(layoutInflater, null);
    }

    /**
     * Inflates and binds a new view hierarchy for <tt>item_menu_divider.xml</tt>.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>ItemMenuDividerBinding</tt>.
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static ItemMenuDividerBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // There is no parent and attachToParent is false, so the caller must add the returned root
        // to a container. The result is cast, so a binding of any other type throws
        // ClassCastException.
        return (ItemMenuDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_menu_divider, null, false, bindingComponent);
    }

    /**
     * Inflates a view hierarchy for <tt>item_menu_divider.xml</tt> and adds it to the <tt>parent</tt> view.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param parent The parent container used to <tt>inflate</tt> attached layout params.
     * @param attachToParent If <tt>true</tt>, <tt>parent</tt> will be passed to {@link LayoutInflater#inflate(XmlPullParser, ViewGroup, boolean)} as the parent parameter.
     * @return An instance of <tt>ItemMenuDividerBinding</tt>.
     */
    public static ItemMenuDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
        boolean attachToParent) {
        // Same as the four-argument form, with a null binding component.
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    /**
     * Inflates a view hierarchy for <tt>item_menu_divider.xml</tt> and adds it to the <tt>parent</tt> view.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param parent The parent container used to <tt>inflate</tt> attached layout params.
     * @param attachToParent If <tt>true</tt>, <tt>parent</tt> will be passed to {@link LayoutInflater#inflate(XmlPullParser, ViewGroup, boolean)} as the parent parameter.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>ItemMenuDividerBinding</tt>.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static ItemMenuDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
        boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the root is already a child of parent on return, so it must not
        // be added to a container again.
        return (ItemMenuDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_menu_divider,
            parent, attachToParent, bindingComponent);
    }

    /**
     * Binds to a view hierarchy for <tt>item_menu_divider.xml</tt>.
     *
     * @param view The root view of the hierarchy to bind to.
     * @return An instance of <tt>ItemMenuDividerBinding</tt> bound to <tt>view</tt>.
     */
    public static ItemMenuDividerBinding bind(View view) {
        // Passes a null binding component on.
        return bind(view, null);
    }

    /**
     * Binds to a view hierarchy for <tt>item_menu_divider.xml</tt>.
     *
     * @param view The root view of the hierarchy to bind to.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>ItemMenuDividerBinding</tt> bound to <tt>view</tt>.
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ItemMenuDividerBinding bind(View view, Object bindingComponent) {
        // The view should be the root of item_menu_divider. The cast throws ClassCastException if
        // the binding returned is of another type.
        return (ItemMenuDividerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_menu_divider);
    }

}
