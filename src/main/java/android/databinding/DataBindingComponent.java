package android.databinding;

/**
 * What the data-binding compiler generates to hold the binding adapters' instances. The app's
 * layouts use no instance adapters, so it is empty.
 */
public interface DataBindingComponent {
}
