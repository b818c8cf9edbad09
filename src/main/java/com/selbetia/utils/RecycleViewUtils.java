package com.selbetia.utils;

/**
 * RecyclerView helpers of the library module; the app only keeps a reference to it.
 */
public class RecycleViewUtils {
}
