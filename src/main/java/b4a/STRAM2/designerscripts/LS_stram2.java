/*
 * Scales all views automatically, then fills the screen with security. It narrows accueil and
 * titre so that each side keeps a gap equal to accueil's left edge.
 */
package b4a.STRAM2.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_stram2 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
			LayoutBuilder.scaleAll(views);
		double s_w = (1.0 * width);
		double s_h = (1.0 * height);
		String _sizew = BA.NumberToString(s_w);
		String _sizeh = BA.NumberToString(s_h);
		
    views.get("security").vw.setWidth((int)(Double.parseDouble(_sizew)));
    views.get("security").vw.setHeight((int)(Double.parseDouble(_sizeh)));
    // The left margin of accueil is kept on both sides.
    String sidemargin = BA.NumberToString(views.get("accueil").vw.getLeft());
    // For example, width 480 and accueil left 20 give width 440, which leaves 20 on the right.
    views.get("accueil").vw.setWidth((int)(Double.parseDouble(_sizew)-(Double.parseDouble(sidemargin))*2));
    views.get("titre").vw.setWidth((int)(Double.parseDouble(_sizew)-(Double.parseDouble(sidemargin))*2));

}
}
