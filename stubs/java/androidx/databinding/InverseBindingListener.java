// Stand-in for the AndroidX data-binding runtime (databinding-runtime is not served): told when a
// two-way bound attribute has changed in the view.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
