// Stand-in for the AndroidX data-binding runtime (databinding-runtime is not served): the
// component that would hold instance binding adapters; this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
