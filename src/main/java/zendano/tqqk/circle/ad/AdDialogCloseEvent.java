/*
 * Event that carries no data; its receivers clear their ad-showing flag.
 */
package zendano.tqqk.circle.ad;

public class AdDialogCloseEvent {
}
