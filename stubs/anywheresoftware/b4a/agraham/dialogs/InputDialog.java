// Stands in for the text-input dialog library: an Android AlertDialog with an EditText, shown
// modally (Show) or with the answer raised as Dialog_Result(int) (ShowAsync).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.EditText;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	private String input = "";
	private String hint = "";
	private int hintColor;
	private boolean hintColorSet;
	private int inputType = 1;

	public void setInput(String s) {
		input = s;
	}

	public String getInput() {
		return input;
	}

	public void setHint(String s) {
		hint = s;
	}

	public void setHintColor(int color) {
		hintColor = color;
		hintColorSet = true;
	}

	public void setInputType(int type) {
		inputType = type;
	}

	/** Shows the dialog and waits (running the message loop) until it is closed; returns the DialogResponse. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon)
			throws Exception {
		final int[] result = { Integer.MIN_VALUE };
		build(message, title, positive, cancel, negative, ba, icon, true, r -> result[0] = r).show();
		MessageQueue queue = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (result[0] == Integer.MIN_VALUE) {
			Message m = (Message) next.invoke(queue);
			if (m == null)
				break;
			m.getTarget().dispatchMessage(m);
		}
		return result[0];
	}

	/** Shows the dialog and returns; its answer is raised on ba as dialog_result(int). */
	public Object ShowAsync(String message, String title, String positive, String cancel, String negative, final BA ba,
			Bitmap icon, boolean cancelable) {
		AlertDialog d = build(message, title, positive, cancel, negative, ba, icon, cancelable,
				r -> ba.raiseEvent(InputDialog.this, "dialog_result", new Object[] { r }));
		d.show();
		return d;
	}

	private AlertDialog build(String message, String title, String positive, String cancel, String negative, BA ba,
			Bitmap icon, boolean cancelable, final java.util.function.IntConsumer done) {
		Context c = activity(ba);
		final EditText edit = new EditText(c);
		edit.setInputType(inputType);
		edit.setText(input);
		edit.setHint(hint);
		if (hintColorSet)
			edit.setHintTextColor(hintColor);
		final int[] answer = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = (dlg, which) -> answer[0] = which == DialogInterface.BUTTON_POSITIVE
				? DialogResponse.POSITIVE
				: which == DialogInterface.BUTTON_NEGATIVE ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
		AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setMessage(message).setView(edit)
				.setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(c.getResources(), icon));
		AlertDialog d = b.create();
		d.setOnDismissListener(dlg -> {
			input = edit.getText().toString();
			done.accept(answer[0]);
		});
		return d;
	}

	/** The activity to show on: the BA's own, else the current activity of its process. */
	static Context activity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		if (ba.context instanceof Activity)
			return ba.context;
		BA p = ba.processBA != null ? ba.processBA : ba;
		if (p.sharedProcessBA != null && p.sharedProcessBA.activityBA != null) {
			BA a = p.sharedProcessBA.activityBA.get();
			if (a != null && a.activity != null)
				return a.activity;
		}
		return ba.context;
	}
}
