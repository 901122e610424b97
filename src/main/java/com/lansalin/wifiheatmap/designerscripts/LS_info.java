/*
 * Lays out a full-size scroll view above a bottom bar. The bar holds two buttons pinned to its
 * ends with a label between them. Menu and shadow panels sit directly above the bar, and pnldevice
 * covers the whole parent. The bar height grows with screen size through nowscale. pnlbot must be
 * placed before every view that reads its top, width or height.
 */
package com.lansalin.wifiheatmap.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_info {

	public static void LS_general(BA ba, View rootPanel, LayoutValues la,
			Map unscaledAnchors,
			Map<String, LayoutBuilder.ViewWrapperAndAnchor> anchorViews,
			int width, int height, float scale)
			throws Exception 
	{
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(anchorViews);
         //info placeholder
         //BottomMenu
         String adjust = BA.NumberToString(((double)(width)*1d+(double)(height)*1d)/(320d*scale+480d*scale)-1d);
         // Only 30% of the excess feeds the scale factor: 0.3*0.25 + 1 = 1.075.
         String nowscale =  BA.NumberToString(Double.parseDouble("0.3")*Double.parseDouble(adjust)+1d);
         String barheight = BA.NumberToString(Double.parseDouble(nowscale)*(60d*scale));
         String barwidth = BA.NumberToString(60d*scale*Double.parseDouble(nowscale));
         String button4gap = BA.NumberToString(40d*scale*Double.parseDouble(nowscale));
         // button2gap becomes the bottom bar height; 30*2*1.075 gives 64.5.
         String button2gap = BA.NumberToString(30d*scale*Double.parseDouble(nowscale));
         String menubotgap = BA.NumberToString(scale * 0d);
		 // label scroll view
		 anchorViews.get("scvmain").vw.setLeft((int)(0d));
		 anchorViews.get("scvmain").vw.setWidth((int)((double)(width)*1d-0d));
		 
		 anchorViews.get("scvmain").vw.setTop((int)(0d));
		 // The scroll view stops where the bar starts; 1280 - 64.5 truncates to 1215.
		 anchorViews.get("scvmain").vw.setHeight((int)((double)(height)*1d-Double.parseDouble(button2gap)-Double.parseDouble(menubotgap)-0d));
		 
		 // prebot
		 anchorViews.get("pnlbot").vw.setLeft((int)(0d));
		 anchorViews.get("pnlbot").vw.setWidth((int)((double)(width)*1d-0d));
		 
		 anchorViews.get("pnlbot").vw.setTop((int)((double)(height)*1d-Double.parseDouble(button2gap)));
		 // This reduces to button2gap; (int)64.5 gives 64.
		 anchorViews.get("pnlbot").vw.setHeight((int)((double)(height)*1d-((double)(height)*1d-Double.parseDouble(button2gap))));
		 
         //buttons placeholder
		 anchorViews.get("btnbot").vw.setTop((int)(0d));
		 // Both buttons fill the bar's height and keep the widths scaleAll gave them.
		 anchorViews.get("btnbot").vw.setHeight((int)((double)(anchorViews.get("pnlbot").vw.getHeight())*1d-0d));
		 anchorViews.get("btnbot").vw.setLeft((int)(0d));
		 anchorViews.get("btnbot2").vw.setTop((int)(0d));
		 anchorViews.get("btnbot2").vw.setHeight((int)((double)(anchorViews.get("pnlbot").vw.getHeight())*1d-0d));
		 // Right-aligns btnbot2 in the bar; a bar 720 wide and a button 100 wide give left 620.
		 anchorViews.get("btnbot2").vw.setLeft((int)(anchorViews.get("pnlbot").vw.getWidth()-anchorViews.get("btnbot2").vw.getWidth()));
                
		 anchorViews.get("labbot").vw.setTop((int)(0d));
		 anchorViews.get("labbot").vw.setHeight((int)((double)(anchorViews.get("pnlbot").vw.getHeight())-0d));
		 // labbot fills the space between the buttons, leaving 2*scale on each side. With btnbot
		 // 100 wide and scale 2, left is 104 and width is 620 - 4 - 104 = 512.
		 anchorViews.get("labbot").vw.setLeft((int)((double)(anchorViews.get("btnbot").vw.getLeft()+anchorViews.get("btnbot").vw.getWidth())+2d*scale));
		 anchorViews.get("labbot").vw.setWidth((int)(anchorViews.get("btnbot2").vw.getLeft()-2d*scale-((double)(anchorViews.get("btnbot").vw.getLeft()+anchorViews.get("btnbot").vw.getWidth())+2d*scale)));

		 anchorViews.get("pnldevice").vw.setLeft((int)(0d));
		 anchorViews.get("pnldevice").vw.setWidth((int)((double)(width)*1d-0d));
		 
		 anchorViews.get("pnldevice").vw.setTop((int)(0d));
		 anchorViews.get("pnldevice").vw.setHeight((int)((double)(height)*1d-0d));
		 
         //menu
		 anchorViews.get("pnlhigh").vw.setLeft((int)(0d));
		 anchorViews.get("pnlhigh").vw.setWidth((int)((double)(width)*1d-0d));
		 
		 // pnlhigh keeps its scaled height and ends at the bar's top edge.
		 anchorViews.get("pnlhigh").vw.setTop((int)(anchorViews.get("pnlbot").vw.getTop()-anchorViews.get("pnlhigh").vw.getHeight()));
		 
         //sh window
		 anchorViews.get("pnlshadowtop").vw.setLeft((int)(0d));
		 anchorViews.get("pnlshadowtop").vw.setWidth((int)((double)(width)*1d-0d));
		 
		 anchorViews.get("pnlshadowtop").vw.setTop((int)(0d));
		 
		 anchorViews.get("pnlshadowbot").vw.setLeft((int)(0d));
		 anchorViews.get("pnlshadowbot").vw.setWidth((int)((double)(width)*1d-0d));
		 
		 // The bottom shadow sits just above the bar, like pnlhigh, while the top shadow stays at
		 // the top edge.
		 anchorViews.get("pnlshadowbot").vw.setTop((int)(anchorViews.get("pnlbot").vw.getTop()-anchorViews.get("pnlshadowbot").vw.getHeight()));
	}
}
