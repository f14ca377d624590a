/*
 * Checks that CustomDialog's buttons answer. Shown normally, cancel records its answer and hides
 * the dialog. Shown modally on a thread with its own looper, a posted click on delete ends
 * showModal.
 */
package b00li.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hb.wmgct.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

	@Test
	public void buttonsAnswer() throws InterruptedException {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		CustomDialog dlg = new CustomDialog(a, R.layout.common_dialog_delete_note, true);
		String[] answer = { null };
		View cancel = dlg.getContentView().findViewById(R.id.note_delete_dialog_cancel_btn);
		View delete = dlg.getContentView().findViewById(R.id.note_item_delete_btn);
		cancel.setOnClickListener(v -> { answer[0] = "cancel"; dlg.hide(); });
		delete.setOnClickListener(v -> { answer[0] = "delete"; dlg.hide(); });

		dlg.show();
		assertTrue(dlg.isShowing());
		// The listener hides the dialog itself, so isShowing must turn false after the click.
		cancel.performClick();
		assertEquals("cancel", answer[0]);
		assertFalse(dlg.isShowing());

		// modal: showModal runs a nested message loop until a button answers; Robolectric's main
		// looper cannot nest, so the modal dialog lives on a looper thread of its own
		Object[] modal = new Object[2];
		Thread t = new Thread(() -> {
			Looper.prepare();
			CustomDialog m = new CustomDialog(a, R.layout.common_dialog_delete_note, true);
			View yes = m.getContentView().findViewById(R.id.note_item_delete_btn);
			yes.setOnClickListener(v -> { modal[0] = "delete"; m.hide(); });
			// Posted before showModal blocks, so only its nested loop can deliver this click.
			new Handler(Looper.myLooper()).post(yes::performClick);
			// modal[1] is true only when showModal returned true and the dialog no longer reports
			// being modal.
			modal[1] = m.showModal() && !m.isModaling();
		});
		t.start();
		// The ten-second limit keeps a loop that never ends from hanging the run, so the asserts
		// below fail instead.
		t.join(10000);
		assertEquals("delete", modal[0]);
		assertEquals(true, modal[1]);
	}
}
