package android.databinding;

/**
 * The component interface that ViewDataBinding and DataBindingUtil name. The app declares no
 * instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
