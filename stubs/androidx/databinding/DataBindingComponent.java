// Stand-in for the app-generated DataBindingComponent of data binding (databinding-runtime is not
// served by the registry). The app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
