/*
 * Sets the 0.3 scale rate and scales every anchored view with LayoutBuilder.scaleAll. No view gets
 * an explicit position here, so the scaled design bounds are final.
 */
package com.lansalin.wifiheatmap.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ss11oc {

	public static void LS_general(BA ba, View rootPanel, LayoutValues la,
			Map unscaledAnchors,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchorViews,
			int width, int height, float scale)
			throws Exception 
	{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchorViews);
         
	}
}
