/*
 * Empty class with no fields, methods or declared constructors.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

public class HomeAboutsPojo {
}
