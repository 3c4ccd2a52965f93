/*
 * Declares an empty public class with no fields or methods beyond the implicit default
 * constructor.
 */
package com.callalia.snzg.entity;

public class ShengjiBean {
}
