/*
 * Sizes and positions every view of one screen layout from the screen width, height and scale
 * factor passed in. The single static method first scales all views, then derives a few sizes from
 * the screen size: title-bar height, icon size, margins and command-bar height. It then places the
 * views from top to bottom: the title bar with its icons, the bottom command bar with a
 * five-column button grid and a colour-scale strip, the central image area with its overlays, a
 * monitor panel and a settings panel. Many placements read the bounds of views set earlier, so the
 * order of statements matters. Views are looked up by name in vw, so a name missing from the map
 * makes the following .vw access throw.
 */
package com.lansalin.wifiheatmap.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

/**
 * Holds only the static layout routine and keeps no state between calls.
 */
public class LS_main {
/**
 * Applies the layout to the views in vw, where w and h are the screen size in pixels and sf is the
 * scale factor; bounds are set as doubles and truncated to int at each setter.
 */
public static void  LS_general (BA ba, View LS, LayoutValues lv, Map bc, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int w, int h, float sf) throws Exception{


// The scale rate is set before scaleAll runs over every entry in vw, so the explicit bounds below
// start from the scaled designer sizes.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);
double SW, SH, SF;


SW = w;
SH = h;
SF = sf;
String _dens ;
double dens_d ;


// size factor relative to a 320x480 reference screen
_dens = BA.NumberToString(( SW+ SH )/(480*SF +320*SF)- 1);
// Worked example with SW=1080, SH=1920 and SF=3: the ratio is 3000/2400-1 = 0.25, times 0.3 is
// 0.075. Plus 1 gives a factor of 1.075 and a title height of 3*40*1.075 = 129. On a 320x480
// reference screen the ratio term is 0, so the factor is 1.
dens_d = Double.parseDouble("0.3") * Double.parseDouble(_dens);
dens_d = 1 + dens_d;
String _factor =BA.NumberToString(dens_d);
dens_d = SF * 40 * Double.parseDouble(_factor);
_dens =BA.NumberToString(dens_d);
String _dens1 ;
double dens_d1 ;


// Same growth factor as above, with a base of 30 instead of 40; the example screen gives 96.75,
// the edge length of each square title icon.
_dens1 = BA.NumberToString(( SW+ SH )/(480*SF +320*SF)- 1);
dens_d1 = Double.parseDouble("0.3") * Double.parseDouble(_dens1);
dens_d1 = 1 + dens_d1;
dens_d1 = SF * 30 * Double.parseDouble(BA.NumberToString(dens_d1));
_dens1 =BA.NumberToString(dens_d1);
String _span ;


// _span is the inset of pnlimg on all four sides inside pnlbg.
_span = BA.NumberToString(SF * 6);
String _hmargin ;
double hmargin_d ;


// hmargin_d is the horizontal gap between neighbouring views and also the inner padding of pnlbtn.
hmargin_d = SF * 4;
_hmargin =BA.NumberToString(hmargin_d);
double bmargin_d ;


// bmargin_d is the vertical gap above and below pnlbg; it is also reused as a side margin and as
// _cmdheight.
bmargin_d = SF * 5;
vw.get("pnltitle").vw.setLeft((int)(0));
vw.get("pnltitle").vw.setWidth((int)((SW)-(0)));
vw.get("pnltitle").vw.setTop((int)(0));
vw.get("pnltitle").vw.setHeight((int)((Double.parseDouble(_dens))-(0)));
vw.get("pnltitleicon").vw.setWidth((int)(Double.parseDouble(_dens1)));
vw.get("pnltitleicon").vw.setHeight(vw.get("pnltitleicon").vw.getWidth());
// Centres the icon horizontally at _dens1 from the left edge; getWidth() is an int, so /2
// truncates (96 becomes left 96-48 = 48).
vw.get("pnltitleicon").vw.setLeft((int)(Double.parseDouble(_dens1)-vw.get("pnltitleicon").vw.getWidth()/2));
// Centres each icon vertically in the title bar by subtracting half its height from half the bar
// height.
vw.get("pnltitleicon").vw.setTop((int)(vw.get("pnltitle").vw.getHeight()/2.0-vw.get("pnltitleicon").vw.getHeight()/2));
vw.get("pnltitleinfo").vw.setWidth((int)(Double.parseDouble(_dens1)));
vw.get("pnltitleinfo").vw.setHeight(vw.get("pnltitleinfo").vw.getWidth());
vw.get("pnltitleinfo").vw.setTop((int)(vw.get("pnltitle").vw.getHeight()/2.0-vw.get("pnltitleinfo").vw.getHeight()/2));
// Mirror of the left icon: its centre sits _dens1 from the right edge of pnltitle.
vw.get("pnltitleinfo").vw.setLeft((int)(vw.get("pnltitle").vw.getWidth()-Double.parseDouble(_dens1)-vw.get("pnltitleinfo").vw.getWidth()/2));
vw.get("pnltitleset").vw.setWidth((int)(Double.parseDouble(_dens1)));
vw.get("pnltitleset").vw.setHeight(vw.get("pnltitleset").vw.getWidth());
// Chained right to left: pnltitleset sits one margin left of pnltitleinfo, and pnltitlesensor one
// margin left of it, so pnltitleinfo must be placed first.
vw.get("pnltitleset").vw.setLeft((int)(vw.get("pnltitleinfo").vw.getLeft()-(hmargin_d)-vw.get("pnltitleset").vw.getWidth()));
vw.get("pnltitleset").vw.setTop((int)(vw.get("pnltitle").vw.getHeight()/2.0-vw.get("pnltitleset").vw.getHeight()/2));
vw.get("pnltitlesensor").vw.setWidth((int)(Double.parseDouble(_dens1)));
vw.get("pnltitlesensor").vw.setHeight(vw.get("pnltitlesensor").vw.getWidth());
vw.get("pnltitlesensor").vw.setLeft((int)(vw.get("pnltitleset").vw.getLeft()-(hmargin_d)-vw.get("pnltitlesensor").vw.getWidth()));
vw.get("pnltitlesensor").vw.setTop((int)(vw.get("pnltitle").vw.getHeight()/2.0-vw.get("pnltitlesensor").vw.getHeight()/2));
vw.get("labtitle").vw.setTop((int)(0));
vw.get("labtitle").vw.setHeight((int)((vw.get("pnltitle").vw.getHeight())-(0)));
// The title label spans from one margin right of the left icon to one margin left of
// pnltitlesensor.
vw.get("labtitle").vw.setLeft((int)((vw.get("pnltitleicon").vw.getLeft() + vw.get("pnltitleicon").vw.getWidth())+(hmargin_d)));
vw.get("labtitle").vw.setWidth((int)((vw.get("pnltitlesensor").vw.getLeft())-(hmargin_d)-((vw.get("pnltitleicon").vw.getLeft() + vw.get("pnltitleicon").vw.getWidth())+(hmargin_d))));
String _menuh ;
double menuh_d ;


menuh_d = Double.parseDouble(_factor) * (SF * 90);
_menuh =BA.NumberToString(menuh_d);
vw.get("pnlcmd").vw.setLeft((int)(0));
vw.get("pnlcmd").vw.setWidth((int)((SW)-(0)));
vw.get("pnlcmd").vw.setTop((int)(SH - Double.parseDouble(_menuh)));
vw.get("pnlcmd").vw.setHeight((int)(SH-(SH - Double.parseDouble(_menuh))));
vw.get("pnlbg").vw.setLeft((int)(0));
vw.get("pnlbg").vw.setWidth((int)((SW)-(0)));
// pnlbg fills the gap between the title bar and the command bar with bmargin_d on each side.
// Example: top 129+15 = 144, height (int)(1629-15-144) = 1470.
vw.get("pnlbg").vw.setTop((int)((vw.get("pnltitle").vw.getTop() + vw.get("pnltitle").vw.getHeight())+(bmargin_d)));
vw.get("pnlbg").vw.setHeight((int)((vw.get("pnlcmd").vw.getTop() - bmargin_d)-((vw.get("pnltitle").vw.getTop() + vw.get("pnltitle").vw.getHeight())+(bmargin_d))));
vw.get("pnlbtn").vw.setLeft((int)(Double.parseDouble(_hmargin)));
vw.get("pnlbtn").vw.setWidth((int)((vw.get("pnlcmd").vw.getWidth())-(Double.parseDouble(_hmargin))-(Double.parseDouble(_hmargin))));
// pnlbtn keeps the height of btncmd11 and sits one hmargin above the bottom of pnlcmd; the
// subtraction in the next line reduces to btncmd11's height.
vw.get("pnlbtn").vw.setTop((int)(vw.get("pnlcmd").vw.getHeight()-Double.parseDouble(_hmargin)-(vw.get("btncmd11").vw.getHeight())));
vw.get("pnlbtn").vw.setHeight((int)((vw.get("pnlcmd").vw.getHeight()-Double.parseDouble(_hmargin))-((vw.get("pnlcmd").vw.getHeight()-Double.parseDouble(_hmargin))-(vw.get("btncmd11").vw.getHeight()))));
String _btnw ;
double btnw_d ;


// Five button columns with four gaps. Example: pnlbtn width 1056 minus 4*12 gives 1008, so btnw is
// 201.6. The columns start at k*(btnw+hmargin): 0, 213.6, 427.2, 640.8 and 854.4.
btnw_d = (vw.get("pnlbtn").vw.getWidth() - Double.parseDouble(_hmargin) * 4);
_btnw = BA.NumberToString(btnw_d / 5);
// Buttons whose names end in the same digit share a column at top 0, so they overlap in the same
// spot of pnlbtn; the final digit matches the column index 1 to 5.
vw.get("btncmd11").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd11").vw.setLeft((int)(0));
vw.get("btncmd11").vw.setTop((int)(0));
vw.get("btncmd21").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd21").vw.setLeft((int)(0));
vw.get("btncmd21").vw.setTop((int)(0));
vw.get("btncmd31").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd31").vw.setLeft((int)(0));
vw.get("btncmd31").vw.setTop((int)(0));
vw.get("btncmd41").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd41").vw.setLeft((int)(0));
vw.get("btncmd41").vw.setTop((int)(0));
vw.get("btncmd61").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd61").vw.setLeft((int)(0));
vw.get("btncmd61").vw.setTop((int)(0));
vw.get("btncmd22").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd22").vw.setLeft((int)((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))));
vw.get("btncmd22").vw.setTop((int)(0));
vw.get("btncmd42").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd42").vw.setLeft((int)((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))));
vw.get("btncmd42").vw.setTop((int)(0));
vw.get("btncmd52").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd52").vw.setLeft((int)((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))));
vw.get("btncmd52").vw.setTop((int)(0));
vw.get("btncmd23").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd23").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 2));
vw.get("btncmd23").vw.setTop((int)(0));
vw.get("btncmd33").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd33").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 2));
vw.get("btncmd33").vw.setTop((int)(0));
vw.get("btncmd63").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd63").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 2));
vw.get("btncmd63").vw.setTop((int)(0));
vw.get("btncmd44").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd44").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 3));
vw.get("btncmd44").vw.setTop((int)(0));
vw.get("btncmd54").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd54").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 3));
vw.get("btncmd54").vw.setTop((int)(0));
vw.get("btncmd64").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd64").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 3));
vw.get("btncmd64").vw.setTop((int)(0));
vw.get("btncmd15").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd15").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 4));
vw.get("btncmd15").vw.setTop((int)(0));
vw.get("btncmd45").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd45").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 4));
vw.get("btncmd45").vw.setTop((int)(0));
vw.get("btncmd65").vw.setWidth((int)(Double.parseDouble(_btnw)));
vw.get("btncmd65").vw.setLeft((int)(((Double.parseDouble(_btnw))+(Double.parseDouble(_hmargin))) * 4));
vw.get("btncmd65").vw.setTop((int)(0));
// The colour-scale strip runs along the top of pnlcmd at 25*SF high, above the bottom-aligned
// pnlbtn.
vw.get("pnlscale").vw.setTop((int)(0));
vw.get("pnlscale").vw.setHeight((int)((SF * 25)-(0)));
vw.get("pnlscale").vw.setLeft((int)(0));
vw.get("pnlscale").vw.setWidth((int)((vw.get("pnlcmd").vw.getWidth())-(0)));
vw.get("labscale1").vw.setTop((int)(0));
vw.get("labscale1").vw.setHeight((int)((vw.get("pnlscale").vw.getHeight())-(0)));
vw.get("labscale1").vw.setLeft((int)(0));
vw.get("labscale2").vw.setTop((int)(0));
vw.get("labscale2").vw.setHeight((int)((vw.get("pnlscale").vw.getHeight())-(0)));
vw.get("labscale2").vw.setLeft((int)(vw.get("pnlscale").vw.getWidth())-vw.get("labscale2").vw.getWidth());
vw.get("pnlscalepal").vw.setTop((int)(0));
vw.get("pnlscalepal").vw.setHeight((int)((vw.get("pnlscale").vw.getHeight())-(0)));
vw.get("pnlscalepal").vw.setLeft((int)(vw.get("labscale1").vw.getLeft() + vw.get("labscale1").vw.getWidth()));
vw.get("pnlscalepal").vw.setWidth((int)(vw.get("labscale2").vw.getLeft())-(int)(vw.get("labscale1").vw.getLeft() + vw.get("labscale1").vw.getWidth()));
// pnlimg is inset by _span inside pnlbg, so its size depends on pnlbg being set first.
vw.get("pnlimg").vw.setLeft((int)(Double.parseDouble(_span)));
vw.get("pnlimg").vw.setWidth((int)((vw.get("pnlbg").vw.getWidth())-(Double.parseDouble(_span))-(Double.parseDouble(_span))));
vw.get("pnlimg").vw.setTop((int)(Double.parseDouble(_span)));
vw.get("pnlimg").vw.setHeight((int)((vw.get("pnlbg").vw.getHeight())-(Double.parseDouble(_span))-(Double.parseDouble(_span))));
vw.get("pnlinfo").vw.setLeft((int)(0));
vw.get("pnlinfo").vw.setWidth((int)((vw.get("pnlimg").vw.getWidth())-(0)));
vw.get("pnlinfo").vw.setTop((int)(0));
vw.get("pnlinfo").vw.setHeight((int)((vw.get("pnlimg").vw.getHeight())-(0)));
// pnl11 spans the top of pnlinfo and keeps its scaled height; labpnl1b fills the row to the right
// of labpnl1.
vw.get("pnl11").vw.setTop((int)(0));
vw.get("pnl11").vw.setLeft((int)(0));
vw.get("pnl11").vw.setWidth((int)((vw.get("pnlinfo").vw.getWidth())-(0)));
vw.get("labpnl1").vw.setTop((int)(0));
vw.get("labpnl1").vw.setHeight((int)((vw.get("pnl11").vw.getHeight())-(0)));
vw.get("labpnl1").vw.setLeft((int)(0));
vw.get("labpnl1b").vw.setTop((int)(0));
vw.get("labpnl1b").vw.setHeight((int)((vw.get("pnl11").vw.getHeight())-(0)));
vw.get("labpnl1b").vw.setLeft((int)(vw.get("labpnl1").vw.getLeft() + vw.get("labpnl1").vw.getWidth()));
vw.get("labpnl1b").vw.setWidth((int)(vw.get("pnl11").vw.getWidth())-(int)(vw.get("labpnl1").vw.getLeft() + vw.get("labpnl1").vw.getWidth()));
// pnlhmap covers the same area of pnlimg as pnlinfo, so the two overlap.
vw.get("pnlhmap").vw.setLeft((int)(0));
vw.get("pnlhmap").vw.setWidth((int)((vw.get("pnlimg").vw.getWidth())-(0)));
vw.get("pnlhmap").vw.setTop((int)(0));
vw.get("pnlhmap").vw.setHeight((int)((vw.get("pnlimg").vw.getHeight())-(0)));
vw.get("pnlinfo").vw.setLeft((int)(0));
vw.get("pnlinfo").vw.setWidth((int)((vw.get("pnlimg").vw.getWidth())-(0)));
vw.get("pnlinfo").vw.setTop((int)(0));
vw.get("pnlinfo").vw.setHeight((int)((vw.get("pnlimg").vw.getHeight())-(0)));
// The compass sits one bmargin below pnl11 and is right-aligned one bmargin inside pnlinfo.
vw.get("pnlcompass").vw.setTop((int)((vw.get("pnl11").vw.getTop() + vw.get("pnl11").vw.getHeight())+(bmargin_d)));
vw.get("pnlcompass").vw.setLeft((int)((vw.get("pnlinfo").vw.getWidth())-(bmargin_d)-vw.get("pnlcompass").vw.getWidth()));
String _cmdheight ;


_cmdheight = BA.NumberToString(bmargin_d);
vw.get("pnlmon").vw.setLeft((int)(0));
vw.get("pnlmon").vw.setWidth((int)((SW)-(0)));
// Top is pnlbg's top minus SH and height is SH minus that top, so top plus height is 0. pnlmon
// therefore lies entirely above the visible screen. Example: top -1776, height 1776.
vw.get("pnlmon").vw.setTop((int)((vw.get("pnlbg").vw.getTop())-(SH)));
vw.get("pnlmon").vw.setHeight((int)((0)-((vw.get("pnlbg").vw.getTop())-(SH))));
vw.get("pnlmonbot").vw.setLeft((int)(0));
vw.get("pnlmonbot").vw.setWidth((int)((vw.get("pnlmon").vw.getWidth())-(0)));
// pnlmonbot is as tall as one labmon row plus btnmonbot and is anchored to pnlmon's bottom.
// btnmonbot is anchored to its bottom, which leaves the label row above it.
vw.get("pnlmonbot").vw.setTop((int)(vw.get("pnlmon").vw.getHeight()-vw.get("labmon0").vw.getHeight()-vw.get("btnmonbot").vw.getHeight()));
vw.get("pnlmonbot").vw.setHeight((int)(vw.get("pnlmon").vw.getHeight()-((vw.get("pnlmon").vw.getHeight()-vw.get("labmon0").vw.getHeight()-vw.get("btnmonbot").vw.getHeight()))));
vw.get("btnmonbot").vw.setLeft((int)(0));
vw.get("btnmonbot").vw.setWidth((int)((vw.get("pnlmonbot").vw.getWidth())-(0)));
vw.get("btnmonbot").vw.setTop((int)(vw.get("pnlmonbot").vw.getHeight()-vw.get("btnmonbot").vw.getHeight()));
vw.get("labmon0").vw.setTop((int)(0));
// Each of the first three monitor labels is square, with edge equal to labmon0's scaled height,
// and is spaced 2*SF from the previous one.
vw.get("labmon0").vw.setWidth((int)vw.get("labmon0").vw.getHeight());
vw.get("labmon0").vw.setLeft((int)(0));
vw.get("labmon1").vw.setTop((int)(0));
vw.get("labmon1").vw.setHeight((int)((vw.get("labmon0").vw.getHeight())-(0)));
vw.get("labmon1").vw.setWidth((int)vw.get("labmon1").vw.getHeight());
vw.get("labmon1").vw.setLeft((int)((vw.get("labmon0").vw.getLeft() + vw.get("labmon0").vw.getWidth())+(2*SF)));
vw.get("labmon2").vw.setTop((int)(0));
vw.get("labmon2").vw.setHeight((int)((vw.get("labmon0").vw.getHeight())-(0)));
vw.get("labmon2").vw.setWidth((int)vw.get("labmon2").vw.getHeight());
vw.get("labmon2").vw.setLeft((int)((vw.get("labmon1").vw.getLeft() + vw.get("labmon1").vw.getWidth())+(2*SF)));
vw.get("labmon3").vw.setTop((int)(0));
vw.get("labmon3").vw.setHeight((int)((vw.get("labmon0").vw.getHeight())-(0)));
vw.get("labmon3").vw.setLeft((int)((vw.get("labmon2").vw.getLeft() + vw.get("labmon2").vw.getWidth())+(2*SF)));
// labmon3 takes the remaining width up to the width of btnmonbot after the last gap.
vw.get("labmon3").vw.setWidth((int)((vw.get("btnmonbot").vw.getWidth())-((2*SF)+(vw.get("labmon2").vw.getLeft() + vw.get("labmon2").vw.getWidth()))));
vw.get("pnlmon1").vw.setLeft((int)(0));
vw.get("pnlmon1").vw.setWidth((int)((SW)-(0)));
vw.get("pnlmon1").vw.setTop((int)(0));
// pnlmon1 fills pnlmon from the top down to _cmdheight above pnlmonbot.
vw.get("pnlmon1").vw.setHeight((int)((vw.get("pnlmonbot").vw.getTop() - Double.parseDouble(_cmdheight))-(0)));
vw.get("pnlsset").vw.setLeft((int)(0));
vw.get("pnlsset").vw.setWidth((int)((SW)-(0)));
// pnlsset reaches from below the title bar to the screen bottom, covering both the pnlbg and
// pnlcmd areas.
vw.get("pnlsset").vw.setTop((int)((vw.get("pnltitle").vw.getTop() + vw.get("pnltitle").vw.getHeight())+(bmargin_d)));
vw.get("pnlsset").vw.setHeight((int)((SH)-((vw.get("pnltitle").vw.getTop() + vw.get("pnltitle").vw.getHeight())+(bmargin_d))));
vw.get("labsset0").vw.setLeft((int)(vw.get("pnlsset").vw.getLeft()));
vw.get("labsset0").vw.setWidth((int)(vw.get("pnlsset").vw.getWidth())-(int)(vw.get("pnlsset").vw.getLeft()));
// labsset1 is right-aligned one bmargin inside pnlsset, and labsset2 sits one bmargin left of it.
vw.get("labsset1").vw.setLeft((int)((vw.get("pnlsset").vw.getWidth())-(bmargin_d)-vw.get("labsset1").vw.getWidth()));
vw.get("labsset2").vw.setLeft((int)((vw.get("labsset1").vw.getLeft())-(bmargin_d)-vw.get("labsset2").vw.getWidth()));
vw.get("pnlssmain").vw.setLeft((int)(vw.get("pnlsset").vw.getLeft()));
vw.get("pnlssmain").vw.setWidth((int)(vw.get("pnlsset").vw.getWidth())-(int)(vw.get("pnlsset").vw.getLeft()));
// pnlssmain starts at the bottom of labsset1 and fills the rest of pnlsset's height.
vw.get("pnlssmain").vw.setTop((int)(vw.get("labsset1").vw.getTop() + vw.get("labsset1").vw.getHeight()));
vw.get("pnlssmain").vw.setHeight((int)(vw.get("pnlsset").vw.getHeight())-(int)(vw.get("labsset1").vw.getTop() + vw.get("labsset1").vw.getHeight()));


}
}
