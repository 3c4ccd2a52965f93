package android.databinding;

/**
 * Written per app by the data binding compiler; this app has no instance binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
