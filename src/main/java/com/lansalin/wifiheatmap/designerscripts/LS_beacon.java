/*
 * Lays out the views in anchorViews inside a parent of the given width and height, after
 * LayoutBuilder.scaleAll has scaled them all. A right-hand column, pnlbeacon1 above labbeacon5, is
 * inset by a 5*scale margin, and pnlbeacon takes the same bounds as pnlbeacon1. labbeacon fills
 * the full height on the left, and labbeacon1 to labbeacon4 split the gap between labbeacon and
 * pnlbeacon into four stacked strips. Each step reads bounds set by earlier steps, so statement
 * order matters. A missing key makes anchorViews.get return null and the call fail.
 */
package com.lansalin.wifiheatmap.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_beacon {

	/**
	 * width and height are the space to fill, in pixels, and scale is the display scale used for
	 * the margin.
	 */
	public static void LS_general(BA ba, View rootPanel, LayoutValues la,
			Map unscaledAnchors,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchorViews,
			int width, int height, float scale)
			throws Exception 
	{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.setScaleRate(0.3d);
		// Scaling runs first so that later reads of getWidth and getHeight return scaled sizes.
		// Each explicit set below then overrides only the property it names.
		LayoutBuilder.scaleAll(anchorViews);
         // The margin is 5*scale, kept as a string and parsed back at each use; scale 2 gives 10
         // pixels.
         String dim1 = BA.NumberToString(scale * 5d);
         //beacon setting
         //label beacon 
         anchorViews.get("labbeacon").vw.setTop((int)(0d));
         anchorViews.get("labbeacon").vw.setHeight((int)((double)(height)*1d-0d));
         // Bottom-aligns labbeacon5 using its scaled height; height 400 and a label height of 60
         // give top 340.
         anchorViews.get("labbeacon5").vw.setTop((int)((double)(height)*1d-anchorViews.get("labbeacon5").vw.getHeight()));
         // Puts pnlbeacon1's right edge one margin from the parent's right edge; width 800, margin
         // 10 and panel width 150 give left 640.
         anchorViews.get("pnlbeacon1").vw.setLeft((int)((double)(width)*1d-Double.parseDouble(dim1)-anchorViews.get("pnlbeacon1").vw.getWidth()));
         anchorViews.get("labbeacon5").vw.setLeft(anchorViews.get("pnlbeacon1").vw.getLeft());
         // The expression reduces to pnlbeacon1's width, so labbeacon5 spans exactly the column
         // above it.
         anchorViews.get("labbeacon5").vw.setWidth(anchorViews.get("pnlbeacon1").vw.getLeft()+anchorViews.get("pnlbeacon1").vw.getWidth()-anchorViews.get("pnlbeacon1").vw.getLeft());
         //pnl placeholder for beacon
         anchorViews.get("pnlbeacon1").vw.setTop((int)(Double.parseDouble(dim1)));
         anchorViews.get("pnlbeacon1").vw.setHeight((int)(anchorViews.get("labbeacon5").vw.getTop()-Double.parseDouble(dim1)));
         //pnl total for label and pnl beacon
         anchorViews.get("pnlbeacon").vw.setLeft(anchorViews.get("pnlbeacon1").vw.getLeft());
         // Left and width copy pnlbeacon1, and the top and height lines below do the same, so
         // pnlbeacon frames it exactly.
         anchorViews.get("pnlbeacon").vw.setWidth(anchorViews.get("pnlbeacon1").vw.getLeft()+anchorViews.get("pnlbeacon1").vw.getWidth()-anchorViews.get("pnlbeacon1").vw.getLeft());
         anchorViews.get("pnlbeacon").vw.setTop(anchorViews.get("pnlbeacon1").vw.getTop());
         anchorViews.get("pnlbeacon").vw.setHeight(anchorViews.get("pnlbeacon1").vw.getTop()+anchorViews.get("pnlbeacon1").vw.getHeight()-anchorViews.get("pnlbeacon1").vw.getTop());
         // labbeacon's left and width come from scaleAll. With labbeacon at 0 and 100 wide and
         // pnlbeacon at 640, labbeacon1 starts at 100 and is 540 wide.
         anchorViews.get("labbeacon1").vw.setLeft(anchorViews.get("labbeacon").vw.getLeft()+anchorViews.get("labbeacon").vw.getWidth());
         anchorViews.get("labbeacon1").vw.setWidth(anchorViews.get("pnlbeacon").vw.getLeft()-(anchorViews.get("labbeacon").vw.getLeft()+anchorViews.get("labbeacon").vw.getWidth()));
         anchorViews.get("labbeacon1").vw.setTop((int)(0d));
         // The first strip takes a quarter of labbeacon's height; 400 gives 100.
         anchorViews.get("labbeacon1").vw.setHeight((int)((double)(anchorViews.get("labbeacon").vw.getHeight())/4d-0d));
         anchorViews.get("labbeacon2").vw.setLeft(anchorViews.get("labbeacon1").vw.getLeft());
         anchorViews.get("labbeacon2").vw.setWidth(anchorViews.get("labbeacon1").vw.getLeft()+anchorViews.get("labbeacon1").vw.getWidth()-anchorViews.get("labbeacon1").vw.getLeft());
         anchorViews.get("labbeacon2").vw.setTop(anchorViews.get("labbeacon1").vw.getTop()+anchorViews.get("labbeacon1").vw.getHeight());
         // Each strip's height is its target boundary minus the bottom of the strip above, so int
         // truncation does not add up. With height 400, 200 - 100 gives 100.
         anchorViews.get("labbeacon2").vw.setHeight((int)((double)(anchorViews.get("labbeacon").vw.getHeight())/2d-(anchorViews.get("labbeacon1").vw.getTop()+anchorViews.get("labbeacon1").vw.getHeight())));
         anchorViews.get("labbeacon3").vw.setLeft(anchorViews.get("labbeacon1").vw.getLeft());
         anchorViews.get("labbeacon3").vw.setWidth(anchorViews.get("labbeacon1").vw.getLeft()+anchorViews.get("labbeacon1").vw.getWidth()-anchorViews.get("labbeacon1").vw.getLeft());
         anchorViews.get("labbeacon3").vw.setTop(anchorViews.get("labbeacon2").vw.getTop()+anchorViews.get("labbeacon2").vw.getHeight());
         anchorViews.get("labbeacon3").vw.setHeight((int)((double)(anchorViews.get("labbeacon").vw.getHeight())*3d/4d-(anchorViews.get("labbeacon2").vw.getTop()+anchorViews.get("labbeacon2").vw.getHeight())));
         anchorViews.get("labbeacon4").vw.setLeft(anchorViews.get("labbeacon1").vw.getLeft());
         anchorViews.get("labbeacon4").vw.setWidth(anchorViews.get("labbeacon1").vw.getLeft()+anchorViews.get("labbeacon1").vw.getWidth()-anchorViews.get("labbeacon1").vw.getLeft());
         anchorViews.get("labbeacon4").vw.setTop(anchorViews.get("labbeacon3").vw.getTop()+anchorViews.get("labbeacon3").vw.getHeight());
         // The last strip takes whatever remains down to labbeacon's bottom; with height 401, 401
         // - 300 gives 101, while the others stay 100.
         anchorViews.get("labbeacon4").vw.setHeight(anchorViews.get("labbeacon").vw.getHeight()-(anchorViews.get("labbeacon3").vw.getTop()+anchorViews.get("labbeacon3").vw.getHeight()));
	}
}
