// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served by
// Maven Central). The app sets no component: binding adapters are static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
