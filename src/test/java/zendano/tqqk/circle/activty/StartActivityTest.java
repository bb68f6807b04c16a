/*
 * Checks StartActivity's consent dialog. Refusing finishes the screen without starting anything.
 * Agreeing opens LauncherActivity and is remembered for later launches. The two links in the
 * message open PrivacyActivity with type 0 and type 1. consent idles the main looper before
 * reading the latest alert dialog, so a dialog shown from a posted task is included.
 */
package zendano.tqqk.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import zendano.tqqk.circle.AppTest;

public class StartActivityTest extends AppTest {

    private static AlertDialog consent() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void refusingFinishesAndAgreeingIsRemembered() {
        StartActivity refused = Robolectric.setupActivity(StartActivity.class);
        consent().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());
        // Refusal must not start another screen.
        assertNull(shadowOf(refused).getNextStartedActivity());

        StartActivity agreed = Robolectric.setupActivity(StartActivity.class);
        AlertDialog asked = consent();
        assertTrue(asked.isShowing());
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(agreed, LauncherActivity.class);
        assertTrue(agreed.isFinishing());

        // On a launch after agreeing, no new dialog is shown. The latest alert dialog is therefore
        // still the one from the second launch, and LauncherActivity opens directly.
        StartActivity again = Robolectric.setupActivity(StartActivity.class);
        assertSame(asked, consent());
        next(again, LauncherActivity.class);
    }

    @Test
    public void consentLinksOpenThePolicyAndTheAgreement() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        TextView message = (TextView) shadowOf(consent()).getView();
        // The spans are taken in the order returned; the first must open type 0 and the second
        // type 1.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        for (int type = 0; type < 2; type++) {
            links[type].onClick(message);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own link.
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(type, opened.getIntExtra("type", -1));
        }
    }
}
