// Stand-in for a library listener type, named here by its use: the merged ListenerAdapter
// implements OnDismissListener with its no-argument onDismiss() (runs the $onDismissed function it was given).
// Nothing in the build registers one, so only that member is here.
package app.dispatch;

public class Dismissible {
    public interface OnDismissListener {
        void onDismiss();
    }
}
