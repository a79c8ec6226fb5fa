// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding), which is not
// served; the mappers take it as a parameter only.
package androidx.databinding;

public interface DataBindingComponent {
}
