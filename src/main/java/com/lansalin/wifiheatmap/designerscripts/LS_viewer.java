/*
 * Lays out a screen by computing pixel sizes from the screen width, height and density scale, then
 * setting the bounds of each named view. Derived sizes are kept as strings and parsed back
 * wherever they are used. A title bar spans the top with a square icon near each end and a label
 * between them, and a button bar spans the bottom. A table panel fills the space between the two
 * bars, and a message panel is centred on the screen. The views are placed in a fixed order
 * because later views read the bounds already given to earlier ones.
 */
package com.lansalin.wifiheatmap.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/**
 * Holds a single static layout routine with no state of its own; everything it needs comes in
 * through the parameters.
 */
public class LS_viewer {

    /**
     * Every key read below, from pnltitle to pnlmsg, must be present in views; a missing key makes
     * Map.get return null, and reading vw from it throws a NullPointerException.
     */
    public static void LS_general(BA ba, View activity, LayoutValues lvs,
            Map screenUserName, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
        // The scale rate has to be set before scaleAll runs so that the library scales every view
        // using 0.3.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.setScaleRate(0.3d);
        // Scales every view in the map first. Widths and heights that are not set later, such as
        // those of btnbot, btnbot3 and pnlmsg, keep the values produced here.
        LayoutBuilder.scaleAll(views);
        // The full screen width and height become the layout units, so the title, table and bottom
        // panels are each as wide as the screen.
        double li_unit_w = ((double) width) * 1.0d;
        double li_unit_h = ((double) height) * 1.0d;
        // The density scale converts reference units to pixels. For example, with scale 1.5, 30
        // units come to 45 pixels.
        double d2 = (double) scale;
        Double.isNaN(d2);
        // Size factor relative to a 320x480 reference screen, damped by the 0.3 scale rate
        String li_delta = BA.NumberToString((li_unit_w + li_unit_h) / ((d2 * 320.0d) + (d2 * 480.0d)) - 1.0d);
        // Shrinks the size factor to 30 percent of its deviation. Worked example: width 480,
        // height 800 and scale 1.5 give a delta of 1280 / 1200 - 1 = 0.0667, so the rate is 0.3 *
        // 0.0667 + 1 = 1.02. On a screen exactly matching the reference, the rate is 1.
        String li_rate = BA.NumberToString(0.3d * Double.parseDouble(li_delta) + 1.0d);
        double d4 = d2 * 60.0d;
        BA.NumberToString(Double.parseDouble(li_rate) * d4);
        BA.NumberToString(d4 * Double.parseDouble(li_rate));
        // The title bar height is 44 units times the rate; with the example values that is 44 *
        // 1.5 * 1.02 = 67.32 pixels.
        String li_size_title = BA.NumberToString(44.0d * d2 * Double.parseDouble(li_rate));
        double d6 = d2 * 30.0d;
        // The bottom bar height is 30 units times the rate, 45.9 pixels in the example. The table
        // height is later reduced by this amount.
        String li_size_btn = BA.NumberToString(Double.parseDouble(li_rate) * d6);
        // The gap between the title bar, the table and the bottom bar is 5 units and is not
        // multiplied by the rate.
        String li_space = BA.NumberToString(d2 * 5.0d);
        // The title icons are as wide as the bottom bar is high. Their size is also the distance
        // from each edge of the title bar to the centre of an icon, so each icon's left edge is
        // this size minus half its own width.
        String li_size_titleicon = BA.NumberToString(d6 * Double.parseDouble(li_rate));
        BA.NumberToString(Double.parseDouble(li_size_titleicon) / 1.2d);
        // Marks the 4-unit gaps between neighbouring views. The table's top is the title height
        // plus the gap, 74.82 pixels in the example. Its height is the screen height minus the
        // button bar, a gap and that top, so 800 - 45.9 - 7.5 - 74.82 gives 671 pixels. The label
        // is placed after both icons, and btnbot2 after btnbot and btnbot3, because each fills the
        // space between its neighbours' edges. The b and c buttons copy the bounds of the button
        // they follow.
        double d5 = (double) scale;
        Double.isNaN(d5);
        ((ViewWrapper) views.get("pnltitle").vw).setLeft((int) (0.0d - 0.0d));
        ((ViewWrapper) views.get("pnltitle").vw).setWidth((int) ((li_unit_w - 0.0d) - 0.0d));
        ((ViewWrapper) views.get("pnltitle").vw).setTop((int) (0.0d - 0.0d));
        ((ViewWrapper) views.get("pnltitle").vw).setHeight((int) (Double.parseDouble(li_size_title) - 0.0d));
        ((ViewWrapper) views.get("pnltitleicon").vw).setWidth((int) Double.parseDouble(li_size_titleicon));
        ((ViewWrapper) views.get("pnltitleicon").vw).setHeight(((ViewWrapper) views.get("pnltitleicon").vw).getWidth());
        ((ViewWrapper) views.get("pnltitleicon").vw).setLeft((int) (Double.parseDouble(li_size_titleicon) - ((double) (((ViewWrapper) views.get("pnltitleicon").vw).getWidth() / 2))));
        ((ViewWrapper) views.get("pnltitleicon").vw).setTop((int) ((((double) ((ViewWrapper) views.get("pnltitle").vw).getHeight()) / 2.0d) - ((double) (((ViewWrapper) views.get("pnltitleicon").vw).getHeight() / 2))));
        ((ViewWrapper) views.get("pnltitleicon2").vw).setWidth((int) Double.parseDouble(li_size_titleicon));
        ((ViewWrapper) views.get("pnltitleicon2").vw).setHeight(((ViewWrapper) views.get("pnltitleicon2").vw).getWidth());
        ((ViewWrapper) views.get("pnltitleicon2").vw).setLeft((int) (((double) ((ViewWrapper) views.get("pnltitle").vw).getWidth()) - Double.parseDouble(li_size_titleicon) - ((double) (((ViewWrapper) views.get("pnltitleicon2").vw).getWidth() / 2))));
        ((ViewWrapper) views.get("pnltitleicon2").vw).setTop((int) ((((double) ((ViewWrapper) views.get("pnltitle").vw).getHeight()) / 2.0d) - ((double) (((ViewWrapper) views.get("pnltitleicon2").vw).getHeight() / 2))));
        ((ViewWrapper) views.get("labtitle1").vw).setTop((int) (0.0d - 0.0d));
        ((ViewWrapper) views.get("labtitle1").vw).setHeight((int) (((double) ((ViewWrapper) views.get("pnltitle").vw).getHeight()) - 0.0d));
        ((ViewWrapper) views.get("labtitle1").vw).setLeft((int) ((((double) ((ViewWrapper) views.get("pnltitleicon").vw).getLeft()) + ((double) ((ViewWrapper) views.get("pnltitleicon").vw).getWidth())) + (d5 * 4.0d)));
        ((ViewWrapper) views.get("labtitle1").vw).setWidth((int) ((((double) ((ViewWrapper) views.get("pnltitleicon2").vw).getLeft()) - (d5 * 4.0d)) - ((((double) ((ViewWrapper) views.get("pnltitleicon").vw).getLeft()) + ((double) ((ViewWrapper) views.get("pnltitleicon").vw).getWidth())) + (d5 * 4.0d))));
        ((ViewWrapper) views.get("pnltable").vw).setLeft((int) (0.0d - 0.0d));
        ((ViewWrapper) views.get("pnltable").vw).setWidth((int) ((li_unit_w - 0.0d) - 0.0d));
        ((ViewWrapper) views.get("pnltable").vw).setTop((int) (Double.parseDouble(li_size_title) + Double.parseDouble(li_space)));
        ((ViewWrapper) views.get("pnltable").vw).setHeight((int) (li_unit_h - Double.parseDouble(li_size_btn) - Double.parseDouble(li_space) - (Double.parseDouble(li_size_title) + Double.parseDouble(li_space))));
        ((ViewWrapper) views.get("pnlbot").vw).setLeft((int) (0.0d - 0.0d));
        ((ViewWrapper) views.get("pnlbot").vw).setWidth((int) ((li_unit_w - 0.0d) - 0.0d));
        ((ViewWrapper) views.get("pnlbot").vw).setTop((int) (li_unit_h - Double.parseDouble(li_size_btn)));
        ((ViewWrapper) views.get("pnlbot").vw).setHeight((int) (li_unit_h - (li_unit_h - Double.parseDouble(li_size_btn))));
        ((ViewWrapper) views.get("btnbot").vw).setTop((int) 0.0d);
        ((ViewWrapper) views.get("btnbot").vw).setHeight((int) (((double) ((ViewWrapper) views.get("pnlbot").vw).getHeight()) - 0.0d));
        ((ViewWrapper) views.get("btnbot").vw).setLeft((int) 0.0d);
        ((ViewWrapper) views.get("btnbot3").vw).setTop((int) 0.0d);
        ((ViewWrapper) views.get("btnbot3").vw).setHeight((int) (((double) ((ViewWrapper) views.get("pnlbot").vw).getHeight()) - 0.0d));
        ((ViewWrapper) views.get("btnbot3").vw).setLeft(((ViewWrapper) views.get("pnlbot").vw).getWidth() - ((ViewWrapper) views.get("btnbot3").vw).getWidth());
        ((ViewWrapper) views.get("btnbot3b").vw).setTop(((ViewWrapper) views.get("btnbot3").vw).getTop());
        ((ViewWrapper) views.get("btnbot3b").vw).setHeight(((ViewWrapper) views.get("btnbot3").vw).getTop() + ((ViewWrapper) views.get("btnbot3").vw).getHeight() - ((ViewWrapper) views.get("btnbot3").vw).getTop());
        ((ViewWrapper) views.get("btnbot3b").vw).setLeft(((ViewWrapper) views.get("btnbot3").vw).getLeft());
        ((ViewWrapper) views.get("btnbot3b").vw).setWidth(((ViewWrapper) views.get("btnbot3").vw).getLeft() + ((ViewWrapper) views.get("btnbot3").vw).getWidth() - ((ViewWrapper) views.get("btnbot3").vw).getLeft());
        ((ViewWrapper) views.get("btnbot3c").vw).setTop(((ViewWrapper) views.get("btnbot3").vw).getTop());
        ((ViewWrapper) views.get("btnbot3c").vw).setHeight(((ViewWrapper) views.get("btnbot3").vw).getTop() + ((ViewWrapper) views.get("btnbot3").vw).getHeight() - ((ViewWrapper) views.get("btnbot3").vw).getTop());
        ((ViewWrapper) views.get("btnbot3c").vw).setLeft(((ViewWrapper) views.get("btnbot3").vw).getLeft());
        ((ViewWrapper) views.get("btnbot3c").vw).setWidth(((ViewWrapper) views.get("btnbot3").vw).getLeft() + ((ViewWrapper) views.get("btnbot3").vw).getWidth() - ((ViewWrapper) views.get("btnbot3").vw).getLeft());
        ((ViewWrapper) views.get("btnbot2").vw).setTop((int) 0.0d);
        ((ViewWrapper) views.get("btnbot2").vw).setHeight((int) (((double) ((ViewWrapper) views.get("pnlbot").vw).getHeight()) - 0.0d));
        ((ViewWrapper) views.get("btnbot2").vw).setLeft((int) ((((double) ((ViewWrapper) views.get("btnbot").vw).getLeft()) + ((double) ((ViewWrapper) views.get("btnbot").vw).getWidth())) + (d5 * 4.0d)));
        ((ViewWrapper) views.get("btnbot2").vw).setWidth((int) ((((double) ((ViewWrapper) views.get("btnbot3").vw).getLeft()) - (d5 * 4.0d)) - ((((double) ((ViewWrapper) views.get("btnbot").vw).getLeft()) + ((double) ((ViewWrapper) views.get("btnbot").vw).getWidth())) + (d5 * 4.0d))));
        ((ViewWrapper) views.get("btnbot2b").vw).setTop(((ViewWrapper) views.get("btnbot2").vw).getTop());
        ((ViewWrapper) views.get("btnbot2b").vw).setHeight(((ViewWrapper) views.get("btnbot2").vw).getTop() + ((ViewWrapper) views.get("btnbot2").vw).getHeight() - ((ViewWrapper) views.get("btnbot2").vw).getTop());
        ((ViewWrapper) views.get("btnbot2b").vw).setLeft(((ViewWrapper) views.get("btnbot2").vw).getLeft());
        ((ViewWrapper) views.get("btnbot2b").vw).setWidth(((ViewWrapper) views.get("btnbot2").vw).getLeft() + ((ViewWrapper) views.get("btnbot2").vw).getWidth() - ((ViewWrapper) views.get("btnbot2").vw).getLeft());
        ((ViewWrapper) views.get("pnlmsg").vw).setLeft((int) ((li_unit_w / 2.0d) - ((double) (((ViewWrapper) views.get("pnlmsg").vw).getWidth() / 2))));
        ((ViewWrapper) views.get("pnlmsg").vw).setTop((int) ((li_unit_h / 2.0d) - ((double) (((ViewWrapper) views.get("pnlmsg").vw).getHeight() / 2))));
    }
}
