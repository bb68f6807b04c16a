/*
 * Checks that submitting feedback shows the success tip in the latest dialog, empties the text
 * field and finishes the screen.
 */
package zendano.tqqk.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.R;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void submitShowsTheTipClearsTheTextAndCloses() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        feedback.etContent.setText("希望增加降雨提醒");
        // The checks follow the click directly, with no looper idling. The tip, the cleared field
        // and the finishing state must therefore all be in place once the click returns.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功"));
        assertEquals(0, feedback.etContent.length());
        assertTrue(feedback.isFinishing());
    }
}
