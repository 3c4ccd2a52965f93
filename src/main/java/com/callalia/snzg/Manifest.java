/*
 * Declares one permission-name string constant, nested in a permission class.
 */
package com.callalia.snzg;

public final class Manifest
{
  public static final class permission
  {
    public static final String JPUSH_MESSAGE = "com.mengzhilanshop.baiwangfutong.permission.JPUSH_MESSAGE";
  }
}
