/*
 * Applies only the library's automatic scaling, rate 0.3, to all views, with no explicit sizes.
 */
package b4a.STRAM2.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
			LayoutBuilder.setScaleRate(0.3);
			LayoutBuilder.scaleAll(views);
}
}
