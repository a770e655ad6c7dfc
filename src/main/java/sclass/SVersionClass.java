/*
 * Returns the product name stored under the resource key ProductName.
 */
package sclass;

import manager2.mautil;

public class SVersionClass
{
    public static String getProductName()
    {
        return mautil.magetResourceMsg("ProductName");
    }
}
