/*
 * Event that carries no data; its receivers act only when BaseAdActivity.pendingAdTarget names
 * their class.
 */
package zendano.tqqk.circle.ad;

public class AdCloseEvent {
}
