/*
 * Lays out a screen for the given width and height. It first scales every view automatically, then
 * stretches three views to fill the whole area and sets the tops of cb1 to cb8 so they sit on the
 * bottom edge. Each name used must be a key in the map, or get returns null and the call throws
 * NullPointerException.
 */
package b4a.STRAM2.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ouverture {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
			// Scaling runs first, so the sizes and positions set below override its results.
			LayoutBuilder.setScaleRate(0.3);
			LayoutBuilder.scaleAll(views);
		double s_w = (1.0 * width);
		double s_h = (1.0 * height);
		String _sizew = BA.NumberToString(s_w);
		String _sizeh = BA.NumberToString(s_h);
		
    views.get("bienvenue").vw.setWidth((int)(Double.parseDouble(_sizew)));
    views.get("bienvenue").vw.setHeight((int)(Double.parseDouble(_sizeh)));

    views.get("bienvenue2").vw.setWidth((int)(Double.parseDouble(_sizew)));
    views.get("bienvenue2").vw.setHeight((int)(Double.parseDouble(_sizeh)));

    views.get("tableau").vw.setWidth((int)(Double.parseDouble(_sizew)));
    views.get("tableau").vw.setHeight((int)(Double.parseDouble(_sizeh)));
    // The left margin of cb1 is reused as the bottom margin of every cb view.
    String bottommargin = BA.NumberToString(views.get("cb1").vw.getLeft());
    // The top is height minus margin minus the view's own height, which leaves a gap of
    // bottommargin under its bottom edge. For example, height 800, margin 10 and view height 40
    // give top 750. The margin is read before cb1 moves, so every row reuses it.
    views.get("cb1").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb1").vw.getHeight() ));
    views.get("cb2").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb2").vw.getHeight() ));
    views.get("cb3").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb3").vw.getHeight() ));
    views.get("cb4").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb4").vw.getHeight() ));
    views.get("cb5").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb5").vw.getHeight() ));
    views.get("cb6").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb6").vw.getHeight() ));
    views.get("cb7").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb7").vw.getHeight() ));
    views.get("cb8").vw.setTop((int)(Double.parseDouble(_sizeh)-Double.parseDouble(bottommargin)-views.get("cb8").vw.getHeight() ));

}
}
