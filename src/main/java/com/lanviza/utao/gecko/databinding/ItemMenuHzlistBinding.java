package com.lanviza.utao.gecko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanviza.utao.gecko.R;
import com.lanviza.utao.gecko.adapter.MenuItem;

/**
 * Generated base binding class for layout <tt>item_menu_hzlist.xml</tt>.
 */
public abstract class ItemMenuHzlistBinding extends ViewDataBinding {

    public final TextView hzText;
    /**
     * The root view.
     */
    public final LinearLayout menuHzContainer;
    /**
     * The current data binding variable.
     */
    protected MenuItem mItem;

    /**
     * hzText is a child view and menuHzContainer is the root. Both are resolved by the subclass
     * before this constructor runs.
     */
    public ItemMenuHzlistBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hzText, LinearLayout menuHzContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hzText = hzText;
        this.menuHzContainer = menuHzContainer;
    }

    /**
     * Inflates and binds a new view hierarchy for <tt>item_menu_hzlist.xml</tt>.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @return An instance of <tt>ItemMenuHzlistBinding</tt>.
     */
    public static ItemMenuHzlistBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null binding component on, so callers of this overload never supply one.
        return inflate(layoutInflater, null);
    }

    /**
     * Inflates and binds a new view hierarchy for <tt>item_menu_hzlist.xml</tt>.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>ItemMenuHzlistBinding</tt>.
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static ItemMenuHzlistBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // There is no parent and attachToParent is false, so the caller must add the returned root
        // to a container. The result is cast, so a binding of any other type throws
        // ClassCastException.
        return (ItemMenuHzlistBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_menu_hzlist, null, false, bindingComponent);
    }

    /**
     * Inflates a view hierarchy for <tt>item_menu_hzlist.xml</tt> and adds it to the <tt>parent</tt> view.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param parent The parent container used to <tt>inflate</tt> attached layout params.
     * @param attachToParent If <tt>true</tt>, <tt>parent</tt> will be passed to {@link LayoutInflater#inflate(XmlPullParser, ViewGroup, boolean)} as the parent parameter.
     * @return An instance of <tt>ItemMenuHzlistBinding</tt>.
     */
    public static ItemMenuHzlistBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
        boolean attachToParent) {
        // Same as the four-argument form, with a null binding component.
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    /**
     * Inflates a view hierarchy for <tt>item_menu_hzlist.xml</tt> and adds it to the <tt>parent</tt> view.
     *
     * @param layoutInflater The LayoutInflater used to inflate the view.
     * @param parent The parent container used to <tt>inflate</tt> attached layout params.
     * @param attachToParent If <tt>true</tt>, <tt>parent</tt> will be passed to {@link LayoutInflater#inflate(XmlPullParser, ViewGroup, boolean)} as the parent parameter.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>ItemMenuHzlistBinding</tt>.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static ItemMenuHzlistBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
        boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the root is already a child of parent on return, so adding it
        // to a container again throws IllegalStateException.
        return (ItemMenuHzlistBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_menu_hzlist,
            parent, attachToParent, bindingComponent);
    }

    /**
     * Binds to a view hierarchy for <tt>item_menu_hzlist.xml</tt>.
     *
     * @param view The root view of the hierarchy to bind to.
     * @return An instance of <tt>ItemMenuHzlistBinding</tt> bound to <tt>view</tt>.
     */
    public static ItemMenuHzlistBinding bind(View view) {
        // Passes a null binding component on.
        return bind(view, null);
    }

    /**
     * Binds to a view hierarchy for <tt>item_menu_hzlist.xml</tt>.
     *
     * @param view The root view of the hierarchy to bind to.
     * @param bindingComponent The bindingComponent to be attached to the binding class.
     * @return An instance of <tt>ItemMenuHzlistBinding</tt> bound to <tt>view</tt>.
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ItemMenuHzlistBinding bind(View view, Object bindingComponent) {
        // The view should be the root of item_menu_hzlist. The cast throws ClassCastException if
        // the binding returned is of another type.
        return (ItemMenuHzlistBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_menu_hzlist);
    }

    /**
     * Sets the data binding variable for the <tt>item</tt> variable in the
     * binding class. Usually this method is not used directly, and the binding class
     * should be accessed via {@link #inflate(LayoutInflater, ViewGroup, boolean)} variants.
     *
     * @param item <tt>MenuItem</tt> variable for data binding
     */
    public abstract void setItem(MenuItem item);

    /**
     * Retrieves the data binding variable for the <tt>item</tt> variable in the
     * binding class.
     *
     * @return <tt>MenuItem</tt> variable for data binding
     */
    public MenuItem getItem() {
        // This is null until setItem is called, and again after setItem(null).
        return mItem;
    }

}
