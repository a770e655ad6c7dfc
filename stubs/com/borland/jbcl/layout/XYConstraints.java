// Stand-in for a GUI builder's absolute layout, which is not served: the position and size of
// one child of an XYLayout.
package com.borland.jbcl.layout;

/**
 * Where a child goes, in pixels from the container's top left corner inside its insets. A width
 * or height of 0 or less means the child's preferred width or height.
 */
public class XYConstraints {
    final int x;
    final int y;
    final int width;
    final int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
