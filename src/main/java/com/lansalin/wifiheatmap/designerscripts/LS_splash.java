/*
 * Centers labsplashinfo horizontally with its bottom on the vertical midline. Square icon and logo
 * panels, each as wide as the label is tall, sit on either side of it. Device-id and license-id
 * labels stack below it, each a third of its height. The three labels get a text size proportional
 * to width/(480*scale). Every later view reads labsplashinfo's bounds, so it must be set first.
 */
package com.lansalin.wifiheatmap.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_splash {

	public static void LS_general(BA ba, View rootPanel, LayoutValues la,
			Map unscaledAnchors,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchorViews,
			int width, int height, float scale)
			throws Exception 
	{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchorViews);
         //loader placeholder
         //first layout
         String splashset1 = BA.NumberToString((double)(width)*1d/2.6d);
         String splashset2 = BA.NumberToString(Double.parseDouble(splashset1)/2.4d);
         //main page
         String splashfontratio = BA.NumberToString(Double.parseDouble(BA.NumberToString((double)(width)*1d/(scale * 480d))) * 16d);
		 // (720 - 276.92)/2 truncates to 221 for left. The width expression reduces to splashset1,
		 // giving 276.
		 anchorViews.get("labsplashinfo").vw.setLeft((int)(((double)(width)*1d-Double.parseDouble(splashset1))/2d));
		 anchorViews.get("labsplashinfo").vw.setWidth((int)(((double)(width)*1d-Double.parseDouble(splashset1))/2d+Double.parseDouble(splashset1)-((double)(width)*1d-Double.parseDouble(splashset1))/2d));
		 // With height 1280, top is 640 - 115.38, truncated to 524, and the height expression
		 // reduces to 115. The label's bottom therefore sits at the midline.
		 anchorViews.get("labsplashinfo").vw.setTop((int)((double)(height)*1d/2d-Double.parseDouble(splashset2)));
		 anchorViews.get("labsplashinfo").vw.setHeight((int)((double)(height)*1d/2d-((double)(height)*1d/2d-Double.parseDouble(splashset2))));
		 ((LayoutBuilder.DesignerTextSizeMethod)anchorViews.get("labsplashinfo").vw).setTextSize((float)(Double.parseDouble(splashfontratio)));
         //pnl spl icon
		 anchorViews.get("pnlsplashicon").vw.setLeft((int)(anchorViews.get("labsplashinfo").vw.getLeft()-anchorViews.get("labsplashinfo").vw.getHeight()));
		 anchorViews.get("pnlsplashicon").vw.setWidth((int)((anchorViews.get("labsplashinfo").vw.getLeft())-(anchorViews.get("labsplashinfo").vw.getLeft()-anchorViews.get("labsplashinfo").vw.getHeight())));
		 
		 // Top and height copy the label's, so the icon is square beside it.
		 anchorViews.get("pnlsplashicon").vw.setTop((anchorViews.get("labsplashinfo").vw.getTop()));
		 anchorViews.get("pnlsplashicon").vw.setHeight((anchorViews.get("labsplashinfo").vw.getTop()+anchorViews.get("labsplashinfo").vw.getHeight()-anchorViews.get("labsplashinfo").vw.getTop()));
		 
         //pnl spl logo
		 anchorViews.get("pnlsplashlogo").vw.setLeft((int)(anchorViews.get("labsplashinfo").vw.getLeft()+anchorViews.get("labsplashinfo").vw.getWidth()));
		 anchorViews.get("pnlsplashlogo").vw.setWidth((int)((anchorViews.get("labsplashinfo").vw.getLeft()+anchorViews.get("labsplashinfo").vw.getWidth()+anchorViews.get("labsplashinfo").vw.getHeight())-(anchorViews.get("labsplashinfo").vw.getLeft()+anchorViews.get("labsplashinfo").vw.getWidth())));
		 
		 anchorViews.get("pnlsplashlogo").vw.setTop((anchorViews.get("labsplashinfo").vw.getTop()));
		 anchorViews.get("pnlsplashlogo").vw.setHeight((anchorViews.get("labsplashinfo").vw.getTop()+anchorViews.get("labsplashinfo").vw.getHeight()-anchorViews.get("labsplashinfo").vw.getTop()));
		 
         //label spl deviceid
		 anchorViews.get("labsplashdeviceid").vw.setLeft((anchorViews.get("labsplashinfo").vw.getLeft()));
		 anchorViews.get("labsplashdeviceid").vw.setWidth((anchorViews.get("labsplashinfo").vw.getLeft()+anchorViews.get("labsplashinfo").vw.getWidth()-anchorViews.get("labsplashinfo").vw.getLeft()));
		 
		 anchorViews.get("labsplashdeviceid").vw.setTop((int)(anchorViews.get("labsplashinfo").vw.getTop()+anchorViews.get("labsplashinfo").vw.getHeight()));
		 // It sits right under the info label and is a third of its height; 115/3 truncates to 38.
		 anchorViews.get("labsplashdeviceid").vw.setHeight((int)((anchorViews.get("labsplashinfo").vw.getTop()+anchorViews.get("labsplashinfo").vw.getHeight())+(double)(anchorViews.get("labsplashinfo").vw.getHeight())/3d-(anchorViews.get("labsplashinfo").vw.getTop()+anchorViews.get("labsplashinfo").vw.getHeight())));	 
		 ((LayoutBuilder.DesignerTextSizeMethod)anchorViews.get("labsplashdeviceid").vw).setTextSize((float)(Double.parseDouble(splashfontratio)));
         //label spl licenseid
		 anchorViews.get("labsplashlicenseid").vw.setLeft((anchorViews.get("labsplashinfo").vw.getLeft()));
		 anchorViews.get("labsplashlicenseid").vw.setWidth((anchorViews.get("labsplashinfo").vw.getLeft()+anchorViews.get("labsplashinfo").vw.getWidth()-anchorViews.get("labsplashinfo").vw.getLeft()));
		 
		 // The license-id label follows directly below the device-id label, also one third of the
		 // info label's height.
		 anchorViews.get("labsplashlicenseid").vw.setTop((int)(anchorViews.get("labsplashdeviceid").vw.getTop()+anchorViews.get("labsplashdeviceid").vw.getHeight()));
		 anchorViews.get("labsplashlicenseid").vw.setHeight((int)((anchorViews.get("labsplashdeviceid").vw.getTop()+anchorViews.get("labsplashdeviceid").vw.getHeight())+(double)(anchorViews.get("labsplashinfo").vw.getHeight())/3d-(anchorViews.get("labsplashdeviceid").vw.getTop()+anchorViews.get("labsplashdeviceid").vw.getHeight())));
		 ((LayoutBuilder.DesignerTextSizeMethod)anchorViews.get("labsplashlicenseid").vw).setTextSize((float)(Double.parseDouble(splashfontratio)));
	}
}
