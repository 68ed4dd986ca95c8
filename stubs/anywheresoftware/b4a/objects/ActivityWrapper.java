// Stands in for the anywheresoftware.b4a runtime: the activity's layout, where layouts are loaded by name.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /**
     * Inflates res/layout/(name lower-cased).xml, binds each view with an id to the activity's field
     * "_id" and to the click sub of its event (the id, or its eventname tag), then runs the layout's
     * designer script.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        name = name.toLowerCase(BA.cul);
        BALayout root = getObject();
        int first = root.getChildCount();
        // Layouts come from res/layout XML in this stub, unlike B4A, whose LoadLayout reads the
        // designer's .bal file from the assets; binding to fields and click subs follows this
        // stub's own id rules.
        LayoutInflater.from(ba.activity).inflate(
                ba.activity.getResources().getIdentifier(name, "layout", BA.packageName), root, true);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        int eventKey = ba.activity.getResources().getIdentifier("eventname", "id", BA.packageName);
        for (int i = first; i < root.getChildCount(); i++)
            bind(root.getChildAt(i), ba, eventKey, views);
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, root.getWidth(), root.getHeight(), Common.Density);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, BA ba, int eventKey,
            LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
        if (view.getId() != View.NO_ID) {
            String id = view.getResources().getResourceEntryName(view.getId());
            Field field = ba.activity.getClass().getField("_" + id);
            ViewWrapper<View> wrapper = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(view);
            field.set(ba.activity, wrapper);
            Object event = view.getTag(eventKey);
            String sub = (event == null ? id : event) + "_click";
            if (ba.subExists(sub))
                view.setOnClickListener(clicked -> ba.raiseEvent(clicked, sub));
            views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
        }
        if (view instanceof ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++)
                bind(group.getChildAt(i), ba, eventKey, views);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
