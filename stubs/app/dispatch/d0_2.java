// Stand-in for a library listener type under the name R8 gave it: the merged ListenerAdapter
// implements a_2 with its no-argument onDismiss() (runs the $onDismissed function it was given).
// Nothing in the build registers one, so only that member is here.
package app.dispatch;

public class d0_2 {
    public interface a_2 {
        void onDismiss();
    }
}
