/*
 * Opens BugReportActivity with a trace in its "stack_trace" extra and checks that a shown TextView
 * holds the full trace. It then clicks the view whose text starts with " Restart" and expects
 * WelcomeActivity to start and the crash screen to finish.
 */
package b00li.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hb.wmgct.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BugReportActivityTest {

	@Test
	public void showsTraceAndRestartsLauncher() {
		String trace = "java.lang.IllegalStateException: boom\n\tat com.hb.wmgct.ui.home.MainActivity.onCreate(MainActivity.java:1)";
		BugReportActivity a = Robolectric.buildActivity(BugReportActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BugReportActivity.class).putExtra("stack_trace", trace)).setup().get();
		// The lookup is by prefix, so this assert also proves the text was not cut after its first
		// line.
		assertEquals(trace, StandIn.text(a, "java.lang.IllegalStateException").getText().toString());
		StandIn.text(a, " Restart").performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("com.hb.wmgct.ui.home.WelcomeActivity", next.getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
