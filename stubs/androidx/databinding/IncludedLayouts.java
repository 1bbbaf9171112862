/*
 * Stand-in for the data-binding runtime's IncludedLayouts, which no registry here serves. None of
 * this app's layouts includes another, so the binding classes only pass null of this type.
 */
package androidx.databinding;

public class IncludedLayouts {
}
