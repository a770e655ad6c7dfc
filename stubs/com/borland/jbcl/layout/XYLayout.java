// Stand-in for a GUI builder's absolute layout, which is not served: places each child at the
// fixed bounds of its XYConstraints.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/** Preferred size: the width x height set (plus insets), else the children's bounding box. */
public class XYLayout implements LayoutManager2 {
    private final Map<Component, XYConstraints> constraints = new HashMap<>();
    private int width;
    private int height;

    public XYLayout() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(comp, (XYConstraints) constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    /** Bounds inside the insets; a child without constraints sits at 0,0. */
    private Rectangle boundsOf(Component comp) {
        XYConstraints c = constraints.get(comp);
        Dimension pref = comp.getPreferredSize();
        if (c == null) {
            return new Rectangle(0, 0, pref.width, pref.height);
        }
        return new Rectangle(c.x, c.y, c.width > 0 ? c.width : pref.width,
                c.height > 0 ? c.height : pref.height);
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            int w = width;
            int h = height;
            if (w <= 0 || h <= 0) {
                Rectangle box = new Rectangle();
                for (Component comp : parent.getComponents()) {
                    if (comp.isVisible()) {
                        box.add(boundsOf(comp));
                    }
                }
                w = w > 0 ? w : box.x + box.width;
                h = h > 0 ? h : box.y + box.height;
            }
            Insets in = parent.getInsets();
            return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            for (Component comp : parent.getComponents()) {
                Rectangle r = boundsOf(comp);
                comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
            }
        }
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
