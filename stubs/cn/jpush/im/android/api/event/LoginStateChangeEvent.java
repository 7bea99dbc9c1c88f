// Stand-in for the JMessage SDK's LoginStateChangeEvent (see JMessageClient; no one is logged out
// from outside here, so nothing sends it).
package cn.jpush.im.android.api.event;

/**
 * JMessage's event carries a reason; this one carries nothing.
 */
public class LoginStateChangeEvent {
}
