package android.databinding;

/**
 * The binding component interface the data binding compiler generates; the app's layouts use no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
