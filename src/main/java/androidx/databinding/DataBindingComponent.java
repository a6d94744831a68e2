/*
 * The binding component type the data-binding compiler would generate. The app's layouts use no
 * binding adapters that need instances, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
