/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package net.qualedor.agileadda;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="net.qualedor.agileadda.permission.C2D_MESSAGE";
  }
}
