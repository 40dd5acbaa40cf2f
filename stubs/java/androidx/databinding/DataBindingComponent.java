// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no
// registry serves. The data binding compiler generates this interface into the app; it holds getters
// for instance binding adapters, and the project has none, so it is empty.
package androidx.databinding;

/** Supplies the instance binding adapters a binding needs (the project has none). */
public interface DataBindingComponent {
}
