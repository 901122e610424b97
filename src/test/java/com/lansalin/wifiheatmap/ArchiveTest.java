/*
 * Drives the archive screen (fileviewer) as a user would. archive() fills the work folder of a
 * freshly started app with plan images, a map, and files that are not plans, then opens the
 * archive from main and keeps the viewer activity and its table. The tests click and long-click
 * table cells, pick entries of command lists and answer dialogs. They then check the files on
 * disk, the rows shown, the intents the viewer starts and the toasts. Every step is followed by
 * Devices.idle, so the main looper and clock move before the next check.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.EditText;
import java.io.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The archive lists the work folder; select, share, open folders, delete, new folder, copy. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
    /**
     * The work folder the archive lists, read from fileviewer._stackdir[0] once the app has
     * started.
     */
    File work;
    fileviewer fv;
    /**
     * The viewer's table; its visible rows give the views that cell() clicks.
     */
    table t;

    @Test
    public void browseShareOpenFolderDeleteAndNewFolder() throws Exception {
        archive();
        assertEquals(3, t._data.getSize()); // the folder, then the plans (csv, txt, dat are no plans)
        assertEquals("Old", t._getvalue(2, 0));
        cell(2, 2).performClick();
        // Lets the selection settle before the window is drawn and its texts are read.
        Devices.idle(0.3);
        Devices.screenshot(fv, new File("target/archive.png"));
        List<String> tx = Devices.texts(fv);
        // texts() walks the views in drawing order, so a higher index means the label is drawn
        // later, on top.
        assertTrue(tx.indexOf("Delete") > tx.indexOf("New folder")); // Delete is drawn over it
        assertEquals("[Import, Open, Share, BlocNote, Info]", fileviewer._menucmdraw.getObject().toString());
        menu(2); // Share: the plan and its map through the FileProvider
        // started() passes by the activities started before the chooser; the send intent is the
        // one wrapped inside it.
        Intent send = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The second stream is the map written next to Office.jpg; the failure message shows every
        // uri.
        assertTrue(uris.toString(), uris.get(1).toString().startsWith("content:") && uris.get(1).toString().endsWith(".map"));
        longClick(1, 0); // a folder opens, ".." goes up
        assertEquals("Lab", t._getvalue(0, 1));
        longClick(1, 0);
        // Long-clicking row 0 again, the ".." entry inside Old, returns to the top, which again
        // lists 3 rows.
        assertEquals(3, t._data.getSize());
        cell(1, 1).performClick();
        fileviewer._btnbot2_click();
        assertEquals(starter._loc._localize("DelConfirm"), message());
        Devices.answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(work, "Hall.png").exists());
        // Hall.png is gone, leaving the folder and one plan, so 3 rows become 2.
        assertEquals(2, t._data.getSize());
        newFolder("Site2"); // made and opened
        assertTrue(new File(work, "Site2").isDirectory());
        // One folder deep in the stack; the new folder holds nothing, hence the empty-archive
        // toast.
        assertEquals(1, fileviewer._stackpointer);
        assertEquals(starter._loc._localize("EmptyArch"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newFolderWithNoNameOrATakenName() throws Exception {
        archive();
        newFolder("");
        // An empty name is dropped with no further dialog on screen.
        assertNull(Devices.dialog());
        newFolder("Old");
        assertEquals(starter._loc._localize("NameExists"), message());
        // The taken name opens nothing, so the stack stays at the top folder.
        assertEquals(0, fileviewer._stackpointer);
    }

    @Test
    public void plainListOpensCsvAsTableTxtInViewerAndRefusesUnknownFormat() throws Exception {
        archive();
        fileviewer._modeview = 0; // as a caller without the plan filter
        fileviewer._extfilter = new String[0];
        // With no filter the reload lists every entry: Old, Office.jpg, Hall.png, Office.map,
        // scan.csv, notes.txt and blob.dat, the 7 rows checked at the end.
        fileviewer._loadarchive(t);
        Devices.idle(1);
        longClick(1, row("blob.dat"));
        assertEquals(starter._loc._localize("ErrFileFormat"), ShadowToast.getTextOfLatestToast());
        longClick(1, row("notes.txt"));
        // A text file goes to an outside viewer through a content uri.
        assertEquals("content", started(Intent.ACTION_VIEW).getData().getScheme());
        longClick(1, row("scan.csv"));
        // The csv is shown as a table; -60 comes from its Office line.
        assertEquals("-60", t._getvalue(1, 1));
        fileviewer._btnbot_click(); // back to the list
        Devices.idle(1);
        assertEquals(7, t._data.getSize());
    }

    @Test
    public void importCopiesIntoTheWorkFolderAndAsksBeforeOverwriting() throws Exception {
        Devices.start(Devices.SAMPLE_NETWORKS);
        // The work folder is known only once the app has started, so it is read after start().
        work = new File(fileviewer._stackdir[0]);
        image(new File(work, "Office.jpg"), 0xff3366cc);
        File ext = new File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
        image(new File(ext, "Garden.jpg"), 0xff33aa33);
        image(new File(ext, "Office.jpg"), 0xffaa3333);
        // Length of the work copy before the import; if the file were overwritten by the other
        // Office.jpg, this check would catch it.
        long kept = new File(work, "Office.jpg").length();
        main._btncmd11_click(); // the plan list, Import2: from a folder
        Devices.idle(0.5);
        shadowOf(Devices.dialog()).clickOnItem(1);
        open();
        cell(1, row("Garden.jpg")).performClick();
        cell(1, row("Office.jpg")).performClick();
        menu(0); // Copy
        // Garden.jpg is new to the work folder, but Office.jpg is already there, so a second
        // dialog asks about it.
        Devices.answer(AlertDialog.BUTTON_POSITIVE); // SendToDir
        assertEquals(starter._loc._localize("FileExist"), shadowOf(Devices.dialog()).getTitle().toString());
        Devices.answer(AlertDialog.BUTTON_NEUTRAL); // Cancel
        assertTrue(new File(work, "Garden.jpg").exists());
        // Cancel kept the existing Office.jpg, shown by its unchanged length.
        assertEquals(kept, new File(work, "Office.jpg").length());
    }

    /**
     * Builds the archive the first tests expect: two plan images at the top, one in the folder
     * Old, a map beside Office.jpg, and csv, txt and dat files that the plan filter hides.
     */
    void archive() throws Exception {
        Devices.start(Devices.SAMPLE_NETWORKS);
        work = new File(fileviewer._stackdir[0]);
        image(new File(work, "Office.jpg"), 0xff3366cc);
        image(new File(work, "Hall.png"), 0xffcc9933);
        image(new File(work, "Old/Lab.jpg"), 0xff33aa33);
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        m.Put("text", "Floor 1");
        // Written with the app's own map writer, so it is the map that sharing Office.jpg sends
        // with it.
        common._b4xwritemap(main.mostCurrent.activityBA, work.getPath(), "Office.map", m);
        write("scan.csv", "SSID,dBm\nHomeNet,-45\nOffice,-60\n");
        write("notes.txt", "first floor\n");
        write("blob.dat", "xyzw1234");
        // The menu entry only starts the viewer's intent; open() builds the activity from it.
        main._mnuarchive_click();
        open();
    }

    void open() throws Exception {
        Devices.idle(0.5);
        // Robolectric does not launch started activities by itself, so the viewer is built from
        // the intent main started and taken through its whole start-up.
        fv = Robolectric.buildActivity(fileviewer.class, started(null)).setup().get();
        // Two seconds let the viewer read the folder and fill its table before any row is touched.
        Devices.idle(2);
        t = fileviewer.mostCurrent._table1;
    }

    /** The next activity started with this action (null: the viewer); others (info) are passed by. */
    static Intent started(String action) {
        Intent in;
        // Each call takes the next intent off the queue of started activities, so those passed by
        // here are gone for later calls.
        do in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A ComponentName prints as ComponentInfo{package/class}, hence the match on the ending
        // ".fileviewer}".
        while (action == null ? !String.valueOf(in.getComponent()).endsWith(".fileviewer}")
                : !action.equals(in.getAction()));
        return in;
    }

    View cell(int col, int row) throws Exception {
        // A visible row is an array of labels, one per column, so col picks the label within that
        // row.
        return (View) ((anywheresoftware.b4a.objects.LabelWrapper[]) t._visiblerows.Get(row))[col].getObject();
    }

    void longClick(int col, int row) throws Exception {
        cell(col, row).performLongClick();
        Devices.idle(1);
    }

    int row(String name) throws Exception {
        int r = 0;
        while (!name.equals(t._getvalue(1, r))) r++;
        return r;
    }

    /** btnBot3c, then this entry of the command list. */
    static void menu(int index) throws Exception {
        fileviewer._btnbot3c_click();
        Devices.idle(0.3);
        // The list is the dialog btnBot3c opened; clicking an item runs that command.
        shadowOf(Devices.dialog()).clickOnItem(index);
        Devices.idle(0.5);
    }

    static String message() {
        return shadowOf(Devices.dialog()).getMessage().toString();
    }

    /** btnBot2b: its dialog waits for the answer, so the typing is queued first (async: past frames). */
    static void newFolder(String name) throws Exception {
        // Posted first because _btnbot2b_click does not return until its dialog is answered; the
        // posted code runs while the dialog waits on the main looper.
        Handler.createAsync(Looper.getMainLooper()).post(() -> {
            AlertDialog d = Devices.dialog();
            ((EditText) shadowOf(d).getView()).setText(name);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100)); // lets the dialog's frame through
        });
        fileviewer._btnbot2b_click();
        Devices.idle(1);
    }

    static void image(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        // 120 by 80 pixels in one colour, so every file written is a decodable image.
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        b.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(f)); // a .png in JPEG: decoders look at the bytes
    }

    void write(String name, String s) throws Exception {
        // Writes s as the whole content of the named file in the work folder, replacing any
        // earlier content.
        java.nio.file.Files.writeString(new File(work, name).toPath(), s);
    }
}
