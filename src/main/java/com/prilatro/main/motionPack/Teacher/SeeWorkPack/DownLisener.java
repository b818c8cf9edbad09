/*
 * Callback interface that receives an item position and a string id from one click.
 */
package com.prilatro.main.motionPack.Teacher.SeeWorkPack;

public interface DownLisener {
    void DownClickLisener(int position,String id);
}
