package android.databinding;

/**
 * The app's binding component; no binding adapter here needs an instance method, so it is empty.
 */
public interface DataBindingComponent {
}
