// Stands in for AndroidX data binding's DataBindingComponent (androidx.databinding), not served
// here: the optional component handed to inflated bindings. Nothing in this app supplies one.
package androidx.databinding;

public interface DataBindingComponent {
}
