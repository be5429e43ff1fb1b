/*
 * Exposes the app's custom JPush message permission name as a constant.
 */
package com.galdabex.homeandschool;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.galdabex.homeandschool.permission.JPUSH_MESSAGE";
  }
}
