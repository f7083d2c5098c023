/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package online.brasavik.indiangasbooking;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "online.brasavik.indiangasbooking.permission.C2D_MESSAGE";
    }
}
